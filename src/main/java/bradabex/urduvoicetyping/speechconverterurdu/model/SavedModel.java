package bradabex.urduvoicetyping.speechconverterurdu.model;

/**
 * One saved text with its row id, as DBManager reads it.
 */
public class SavedModel {
    private final String text;
    /**
     * The row id, kept as a string and passed as it stands to DBManager.deletebyID.
     */
    private final String id;

    public SavedModel(String text, String id) {
        this.text = text;
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public String getId() {
        return id;
    }
}
