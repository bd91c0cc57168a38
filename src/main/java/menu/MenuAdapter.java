/*
 * Binds a caller-owned list of menu entries to item_mine_menu rows and forwards taps to one
 * listener. The list is held by reference, so changes to it show after the usual notify calls.
 */
package menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;

import java.util.List;

/**
 * The rows of the "me" tab's menu: icon and label; a tap reports the row (tagged with its entry)
 * and its position.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    private final Context context;
    private final List<MineMenuItem> items;
    private OnItemClickListener listener;

    public MenuAdapter(Context context, List<MineMenuItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_mine_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MineMenuItem item = items.get(position);
        // The entry goes into the view's tag, so the listener, which receives only the view and a
        // position, can read it back with getTag.
        holder.itemView.setTag(item);
        holder.icon.setImageResource(item.getIconRes());
        holder.title.setText(item.getTitle());
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than at bind time, so a moved row reports
            // where it is now; it is NO_POSITION (-1) while the row is being removed.
            if (listener != null) listener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the icon and label views once per row, so rebinding does not call findViewById
     * again.
     */
    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_menu_icon);
            title = itemView.findViewById(R.id.tv_menu_title);
        }
    }
}
