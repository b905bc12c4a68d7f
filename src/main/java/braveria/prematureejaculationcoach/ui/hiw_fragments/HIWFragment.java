/*
 * Shows one slide of a numbered sequence. newInstance stores the slide number in the fragment's
 * argument Bundle, onCreate reads it back into mSlideNumber, and onCreateView inflates the
 * matching hiw layout. Keeping the number in the arguments lets the framework recreate the
 * fragment with the same slide.
 */
package braveria.prematureejaculationcoach.ui.hiw_fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import braveria.prematureejaculationcoach.R;

public class HIWFragment extends Fragment {
    private static final String ARG_SLIDE_NUMBER = "param1";

    private int mSlideNumber;

    /**
     * The framework needs an empty public constructor to re-instantiate the fragment, so the slide
     * number travels through newInstance instead.
     */
    public HIWFragment() {
    }

    public static HIWFragment newInstance(int slideNumber) {
        HIWFragment fragment = new HIWFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SLIDE_NUMBER, slideNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mSlideNumber stays 0, which falls to the default layout.
        if (getArguments() != null) {
            mSlideNumber = getArguments().getInt(ARG_SLIDE_NUMBER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v;
        // Numbers 1 to 6 each map to their own layout; any other value, for example 7 or -1,
        // reuses hiw_1.
        switch (mSlideNumber) {
            case 1:
                // Passing false leaves the view unattached, because the fragment manager adds it
                // to the container itself.
                v = inflater.inflate(R.layout.hiw_1, container, false);
                break;
            case 2:
                v = inflater.inflate(R.layout.hiw_2, container, false);
                break;
            case 3:
                v = inflater.inflate(R.layout.hiw_3, container, false);
                break;
            case 4:
                v = inflater.inflate(R.layout.hiw_4, container, false);
                break;
            case 5:
                v = inflater.inflate(R.layout.hiw_5, container, false);
                break;
            case 6:
                v = inflater.inflate(R.layout.hiw_6, container, false);
                break;
            default:
                v = inflater.inflate(R.layout.hiw_1, container, false);
        }
        return v;
    }
}
