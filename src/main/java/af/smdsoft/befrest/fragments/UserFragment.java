/*
 * Builds a menu screen from a vertical list and an empty-state panel, attaching a new menu adapter
 * when the view is created, then on each resume setting the panel's visibility by whether that
 * adapter exists and asking the list to redraw.
 */
package af.smdsoft.befrest.fragments;

import af.smdsoft.befrest.R;
import af.smdsoft.befrest.adapters.MainMenuAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class UserFragment extends Fragment {
    RecyclerView listItems;
    MainMenuAdapter mainMenuAdapter;
    public ConstraintLayout lytEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main_menu, container, false);
        listItems = v.findViewById(R.id.rcy_main_menu);
        lytEmpty = v.findViewById(R.id.lyt_fragment_menu_empty);
        mainMenuAdapter = new MainMenuAdapter();
        // Vertical by default, scrolling in the host's context.
        listItems.setLayoutManager(new LinearLayoutManager(container.getContext()));
        // Lets the list skip resizing itself when adapter contents change.
        listItems.setHasFixedSize(true);
        listItems.setAdapter(mainMenuAdapter);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mainMenuAdapter == null) {
            lytEmpty.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the panel but, unlike GONE, keeps its layout space.
            lytEmpty.setVisibility(View.INVISIBLE);
        }
        // Rebinds every visible row after each resume.
        mainMenuAdapter.notifyDataSetChanged();
    }
}
