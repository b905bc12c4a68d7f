/*
 * Shows fragments that a subclass supplies as pages in a ViewPager, above a bar with Skip and Next
 * buttons. onCreate wires the buttons and the page listener, then calls init so the subclass can
 * call addSlide and the setters, and only then sets the adapter. That adapter reads the shared
 * mSlides list for its page count and pages. Next moves one page forward, and Skip is handed to
 * the subclass. Each page change hides Next on the last page and, when enabled, vibrates for
 * mVibrateIntensity milliseconds.
 */
package braveria.prematureejaculationcoach.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import braveria.prematureejaculationcoach.R;

/**
 * Slides in a ViewPager above a bar with Skip and Next. Subclasses add the slides in init.
 */
public abstract class AppIntro extends FragmentActivity {

    /**
     * Holds pages in the order addSlide received them. The adapter reads this list directly for
     * both getCount and getItem.
     */
    private final List<Fragment> mSlides = new ArrayList<Fragment>();
    private ViewPager mPager;
    private View mNext;
    /**
     * Both start as false and 0, so nothing vibrates unless the subclass turns it on.
     */
    private boolean mVibrate;
    private int mVibrateIntensity;

    /**
     * Called from onCreate after setContentView and the listeners are in place, but before the
     * adapter is set. The bar setters and addSlide therefore work from here.
     */
    public abstract void init(Bundle savedInstanceState);

    public abstract void onSkipPressed();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_intro);
        mPager = findViewById(R.id.view_pager);
        mNext = findViewById(R.id.next);
        findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSkipPressed();
            }
        });
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves to the page after the current one. Next is invisible on the last page, so
                // it is not tapped there.
                mPager.setCurrentItem(mPager.getCurrentItem() + 1);
            }
        });
        // Fires on every page change, whether it comes from a swipe or from Next.
        mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Next is hidden on the last slide.
                mNext.setVisibility(position == mSlides.size() - 1 ? View.INVISIBLE : View.VISIBLE);
                if (mVibrate) {
                    ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(mVibrateIntensity);
                }
            }
        });

        // Runs before setAdapter, so the slides are already in mSlides when the adapter first asks
        // for its count.
        init(savedInstanceState);
        // getItem hands out the same Fragment instance that addSlide stored. FragmentPagerAdapter
        // only asks for it when the fragment manager does not already hold that page.
        mPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mSlides.get(position);
            }

            @Override
            public int getCount() {
                return mSlides.size();
            }
        });
    }

    /**
     * The order of calls is the page order, starting at page 0.
     */
    public void addSlide(Fragment fragment, Context context) {
        mSlides.add(fragment);
    }

    /**
     * Looks the view up on each call, so it only works after setContentView, that is from init
     * onward.
     */
    public void setBarColor(int color) {
        findViewById(R.id.bottom_bar).setBackgroundColor(color);
    }

    public void setSeparatorColor(int color) {
        findViewById(R.id.separator).setBackgroundColor(color);
    }

    /**
     * INVISIBLE rather than GONE, so the bar keeps Skip's space when it is hidden.
     */
    public void showSkipButton(boolean show) {
        findViewById(R.id.skip).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Read at every page change, so it can be switched at any time.
     */
    public void setVibrate(boolean vibrate) {
        mVibrate = vibrate;
    }

    /**
     * @param intensity how long each slide change vibrates, in milliseconds
     */
    public void setVibrateIntensity(int intensity) {
        mVibrateIntensity = intensity;
    }
}
