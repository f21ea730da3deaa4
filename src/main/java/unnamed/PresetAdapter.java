/*
 * An ArrayAdapter over the given list, with no extra state of its own.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/** The preset popup's rows: one line with each preset's name. */
public class PresetAdapter extends ArrayAdapter<Preset> {

    public PresetAdapter(Context context, List<Preset> presets) {
        super(context, android.R.layout.simple_list_item_1, presets);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // simple_list_item_1's root is a TextView, so the cast holds; the toString text that super
        // sets is replaced by the name.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getName());
        return row;
    }
}
