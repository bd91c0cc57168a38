/*
 * Shows one page of a paged gift panel from the full gift list. The page number picks a window of
 * PAGE_SIZE gifts, getItemCount sizes that window and onBindViewHolder maps each cell back into
 * the full list. Taps go to the listener set with setOnItemClickListener, if there is one.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.data.entity.Gift;
import com.live.fox.utils.ImageLoader;

import java.util.List;

/**
 * One page of a gift grid: the 8 gifts of the page from the whole list. A tap reports the tapped
 * cell and its position within the page.
 */
public class GiftGridAdapter extends RecyclerView.Adapter<GiftGridAdapter.Holder> {
    /**
     * Cells per page; both the index offset and the cell count are derived from it.
     */
    public static final int PAGE_SIZE = 8;

    public interface OnGridItemClickListener {
        void onItemClick(View view, int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }

    private final Context context;
    private final List<Gift> gifts;
    private final int page;
    private OnGridItemClickListener listener;

    public GiftGridAdapter(Context context, List<Gift> gifts, int page) {
        this.context = context;
        this.gifts = gifts;
        this.page = page;
    }

    public void setOnItemClickListener(OnGridItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_gift_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Page 2, cell 3 reads gift 2*8+3 = 19 of the whole list.
        Gift gift = gifts.get(page * PAGE_SIZE + position);
        ImageLoader.loadDefault(context, gift.getCover(), (ImageView) holder.itemView.findViewById(R.id.iv_item_gift_panel_icon));
        ((TextView) holder.itemView.findViewById(R.id.tv_item_gift_panel_name)).setText(gift.getGname());
        ((TextView) holder.itemView.findViewById(R.id.tv_item_gift_panel_value)).setText(String.valueOf(gift.getGoldCoin()));
        // The position is read at tap time, not captured at bind, and is the cell's place within
        // this page (0 to 7), not its index in the whole list; with no listener set the tap does
        // nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // With 19 gifts, page 2 holds min(8, 19-16) = 3 cells, while page 3 gives 19-24 = -5,
        // which max clamps to 0.
        return Math.max(0, Math.min(PAGE_SIZE, gifts.size() - page * PAGE_SIZE));
    }
}
