// Stand-in for SwipeRecyclerView 1.x (com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView), whose
// served build is pre-AndroidX: a RecyclerView that shows header views above the adapter's rows and
// reports a tap on a row with its position in the adapter. Swipe menus are not drawn.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenuRecyclerView extends RecyclerView {
    private final List<View> headers = new ArrayList<>();
    private SwipeItemClickListener itemClickListener;
    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuItemClickListener;
    private HeaderAdapter wrapper;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeItemClickListener(SwipeItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * The creator and the menu-item listener set here are only stored, and nothing in this stub
     * calls them; in SwipeRecyclerView the creator fills each row's swipe menus and the listener
     * receives taps on their items.
     */
    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    public void addHeaderView(View view) {
        headers.add(view);
        if (wrapper != null) wrapper.notifyDataSetChanged();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapper = adapter == null ? null : new HeaderAdapter(adapter);
        super.setAdapter(wrapper);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private final class HeaderAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        HeaderAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return headers.size() + inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            // Header rows use negative types, one per header; rows keep the inner adapter's types.
            return position < headers.size() ? -1 - position : inner.getItemViewType(position - headers.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType < 0) {
                FrameLayout box = new FrameLayout(parent.getContext());
                box.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new ViewHolder(box) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (position < headers.size()) {
                FrameLayout box = (FrameLayout) holder.itemView;
                View header = headers.get(position);
                if (header.getParent() != box) {
                    if (header.getParent() != null) ((ViewGroup) header.getParent()).removeView(header);
                    box.removeAllViews();
                    box.addView(header);
                }
                return;
            }
            int row = position - headers.size();
            inner.onBindViewHolder(holder, row);
            holder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onItemClick(v, row);
            });
        }
    }
}
