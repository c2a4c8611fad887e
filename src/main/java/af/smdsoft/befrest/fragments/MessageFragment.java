/*
 * Shows a list: inflates the menu layout and fills its RecyclerView with a MenuAdapter built from
 * the host activity's "type" intent extra and the fixed value "sms".
 */
package af.smdsoft.befrest.fragments;

import af.smdsoft.befrest.R;
import af.smdsoft.befrest.adapters.MenuAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MessageFragment extends Fragment {

    private RecyclerView listItems;
    private MenuAdapter menuAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing false leaves attaching the view to the fragment system; attaching here too would
        // add it twice.
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        // getStringExtra gives null when the extra is absent, and that null goes to the adapter
        // unchanged.
        String type = getActivity().getIntent().getStringExtra("type");

        listItems = view.findViewById(R.id.rcy_menu);
        menuAdapter = new MenuAdapter(type, "sms");

        listItems.setLayoutManager(new LinearLayoutManager(container.getContext()));
        // Tells the RecyclerView that adapter changes never alter its own size, so it can skip a
        // full relayout.
        listItems.setHasFixedSize(true);
        listItems.setAdapter(menuAdapter);

        return view;
    }

}
