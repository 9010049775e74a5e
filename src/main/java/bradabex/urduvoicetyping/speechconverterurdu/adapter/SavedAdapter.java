/*
 * Shows saved text entries in a RecyclerView, one row per SavedModel, and reports taps back
 * through an RvClickListner. Each bound row passes its position and an action code: 1 when the row
 * is tapped, 2 when its delete button is tapped. The adapter reads the list it was given directly,
 * so the caller must call a notify method after changing that list.
 */
package bradabex.urduvoicetyping.speechconverterurdu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import bradabex.urduvoicetyping.speechconverterurdu.Listner.RvClickListner;
import bradabex.urduvoicetyping.speechconverterurdu.R;
import bradabex.urduvoicetyping.speechconverterurdu.model.SavedModel;

public class SavedAdapter extends RecyclerView.Adapter<SavedAdapter.ViewHolder> {

    private Context context;
    private RvClickListner clickListener;
    ArrayList<SavedModel> savedList;

    public SavedAdapter(Context context,ArrayList<SavedModel> list) {
        this.context = context;
        this.savedList = list;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_saved_data, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.savedSmsTv.setText(savedList.get(position).getText());
        // Clicks are ignored until setClickListener has been called.
        holder.parentLayout.setOnClickListener(view -> {
            if(clickListener!=null){
                clickListener.onClick(position,1);
            }
        });
        holder.deleteIv.setOnClickListener(view -> {
            if(clickListener!=null){
                clickListener.onClick(position,2);
            }
        });
    }

    @Override
    public int getItemCount() {
        return savedList.size();
    }


    /**
     * Holds the text view, the clickable row container and the delete button, each looked up once
     * per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView savedSmsTv;
        RelativeLayout parentLayout;
        ImageButton deleteIv;

        public ViewHolder(View itemView) {
            super(itemView);
            savedSmsTv = itemView.findViewById(R.id.save_tv);
            parentLayout = itemView.findViewById(R.id.save_card);
            deleteIv = itemView.findViewById(R.id.delete_btn);

        }
    }

    /**
     * This can be called after rows are bound, because each click handler reads the field when the
     * click happens.
     */
    public void setClickListener(RvClickListner listener){

        this.clickListener = listener;
    }





}
