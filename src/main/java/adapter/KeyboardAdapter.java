/*
 * Backs the number pad's grid. setData copies the keys in and refreshes the grid, and getView
 * turns each KeyItem's type into the key's text and visibility.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.live.fox.R;

import java.util.ArrayList;
import java.util.List;

import entity.KeyItem;

/** The keys of the number pad: digits show their value, backspace a ⌫ mark, the blank key nothing. */
public class KeyboardAdapter extends BaseAdapter {

    private final Context context;
    /**
     * A private copy, so later changes to the list passed to setData show only after the next
     * setData.
     */
    private final List<KeyItem> keys = new ArrayList<>();

    public KeyboardAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<KeyItem> data) {
        keys.clear();
        keys.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return keys.size();
    }

    @Override
    public Object getItem(int position) {
        return keys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused as they are, so the key layout's root must be a TextView.
        TextView key = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_keyboard_key, parent, false));
        KeyItem item = keys.get(position);
        // Every branch sets both text and visibility, because a recycled view keeps whatever the
        // previous key left on it.
        switch (item.getType()) {
            case 1001:
                key.setText(String.valueOf(item.getValue()));
                key.setVisibility(View.VISIBLE);
                break;
            case 1002:
                key.setText("⌫");
                key.setVisibility(View.VISIBLE);
                break;
            default:
                key.setText("");
                // INVISIBLE rather than GONE keeps the blank key's cell, so the other keys stay in
                // their grid places.
                key.setVisibility(View.INVISIBLE);
                break;
        }
        return key;
    }
}
