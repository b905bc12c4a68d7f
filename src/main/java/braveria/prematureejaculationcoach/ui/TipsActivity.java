/*
 * Lists the titles from the tips string array and, on a tap, opens TipsDetailsActivity with the
 * row's zero-based position as the tip number. TipsTest pairs position N with the asset
 * tips-content-(N+1).html.
 */
package braveria.prematureejaculationcoach.ui;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import braveria.prematureejaculationcoach.R;

/**
 * The list of tip titles; tapping the title at position N opens tip N.
 */
public class TipsActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.tips)));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent i = new Intent(this, TipsDetailsActivity.class);
        // The position goes over unchanged, so the first title sends 0.
        i.putExtra(TipsDetailsActivity.param_tip_number, position);
        startActivity(i);
    }
}
