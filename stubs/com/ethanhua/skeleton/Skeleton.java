// Stand-in for Skeleton (com.ethanhua.skeleton), which no registry serves: Skeleton.bind(list)
// .adapter(real).load(rowLayout).show() fills the RecyclerView with copies of the placeholder row
// until hide() restores the real adapter.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class Skeleton {

    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }

    public static class RecyclerViewSkeletonScreen implements SkeletonScreen {
        private final RecyclerView recyclerView;
        private final RecyclerView.Adapter<?> actualAdapter;
        private final RecyclerView.Adapter<RecyclerView.ViewHolder> skeletonAdapter;

        RecyclerViewSkeletonScreen(Builder builder) {
            recyclerView = builder.recyclerView;
            actualAdapter = builder.actualAdapter;
            final int layout = builder.itemLayout;
            final int count = builder.count;
            skeletonAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View row = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
                    return new RecyclerView.ViewHolder(row) { };
                }

                // Binds nothing, so each placeholder row shows its layout exactly as inflated,
                // without the shimmer animation the library runs by default.
                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                }

                @Override
                public int getItemCount() {
                    return count;
                }
            };
        }

        @Override
        public void show() {
            recyclerView.setAdapter(skeletonAdapter);
        }

        @Override
        public void hide() {
            recyclerView.setAdapter(actualAdapter);
        }

        public static class Builder {
            private final RecyclerView recyclerView;
            private RecyclerView.Adapter<?> actualAdapter;
            private int itemLayout;
            private int count = 10;

            public Builder(RecyclerView recyclerView) {
                this.recyclerView = recyclerView;
            }

            public Builder adapter(RecyclerView.Adapter<?> adapter) {
                actualAdapter = adapter;
                return this;
            }

            public Builder load(int skeletonLayoutResID) {
                itemLayout = skeletonLayoutResID;
                return this;
            }

            public RecyclerViewSkeletonScreen show() {
                RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
                screen.show();
                return screen;
            }
        }
    }
}
