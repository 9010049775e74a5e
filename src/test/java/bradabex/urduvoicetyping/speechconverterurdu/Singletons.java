package bradabex.urduvoicetyping.speechconverterurdu;

import java.lang.reflect.Field;

import bradabex.urduvoicetyping.speechconverterurdu.SharedPrefernc.SharedPref;
import bradabex.urduvoicetyping.speechconverterurdu.helper.DBManager;

/** Each test gets a new application, so the app's static singletons are reset before it. */
final class Singletons {
    static void reset() throws Exception {
        SharedPref.sSharedPref = null;
        // The field is reached by reflection, so its name must match DBManager's field exactly.
        Field manager = DBManager.class.getDeclaredField("manager");
        manager.setAccessible(true);
        manager.set(null, null);
        // These match the initial values declared in Constants.
        Constants.isActivityNumber = 1;
        Constants.mySavedText = "";
    }
}
