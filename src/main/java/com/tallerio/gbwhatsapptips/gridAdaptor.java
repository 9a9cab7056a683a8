/*
 * Adapts the title array into grid tiles that ArrayAdapter builds from R.layout.grid_item, then
 * tags each tile with its index.
 */
package com.tallerio.gbwhatsapptips;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

public class gridAdaptor extends ArrayAdapter<String> {

    public gridAdaptor(Context context, String[] titles) {
        super(context, R.layout.grid_item, titles);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // One tile per title; a tap calls MainActivity.setPage, which reads the zero-based
        // position back from the tag.
        View tile = super.getView(position, convertView, parent);
        // The tag is set on every call because ArrayAdapter may return a recycled convertView that
        // still carries an earlier position's tag.
        tile.setTag(position);
        return tile;
    }
}
