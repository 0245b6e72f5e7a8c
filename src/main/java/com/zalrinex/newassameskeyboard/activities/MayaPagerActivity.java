/*
 * Runs a four-page intro pager. A ViewPager uses a FragmentPagerAdapter whose pages are
 * SectionFragment instances, and each fragment inflates one of four layouts chosen by its 1-based
 * section number. The page field is shared by the page-change listener and the Next button, so a
 * swipe and a tap both keep it equal to the page on screen. onPageSelected refreshes the indicator
 * images and swaps Next for Finish. Skip, Finish and Back each start MayaHomeActivity and finish
 * this activity.
 */
package com.zalrinex.newassameskeyboard.activities;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalrinex.newassameskeyboard.R;

public class MayaPagerActivity extends AppCompatActivity {

    CoordinatorLayout mCoordinator;
    ImageButton mNextBtn;
    Button mSkipBtn, mFinishBtn;
    ImageView zero, one, two, three,four;
    SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    /**
     * Holds the indicator images in page order, and updateIndicators walks it by index, so its
     * order must match adapter positions 0 to 3.
     */
    ImageView[] indicators;
    int page = 0;   //  to track page position

    /**
     * Replaces the default back behaviour: it opens MayaHomeActivity and finishes this activity
     * instead of returning to whatever started it.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, MayaHomeActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.maya_activity_pager);

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        mNextBtn = findViewById(R.id.intro_btn_next);
        mSkipBtn = findViewById(R.id.intro_btn_skip);
        mFinishBtn = findViewById(R.id.intro_btn_finish);
        zero = findViewById(R.id.intro_indicator_0);
        one = findViewById(R.id.intro_indicator_1);
        two = findViewById(R.id.intro_indicator_2);
        three = findViewById(R.id.intro_indicator_3);
        mCoordinator = findViewById(R.id.main_content);
        // The array index must equal the pager position, since updateIndicators marks
        // indicators[i] selected when i equals the page.
        indicators = new ImageView[]{zero,one, two, three};
        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // The listener is not attached yet, so onPageSelected does not run for the first page;
        // updateIndicators is called directly to mark indicator 0.
        mViewPager.setCurrentItem(page);
        updateIndicators(page);
        final int color1 = ContextCompat.getColor(this, R.color.positive_color);
        final int color2 = ContextCompat.getColor(this, R.color.positive_color);
        final int color3 = ContextCompat.getColor(this, R.color.positive_color);
        final int color4 = ContextCompat.getColor(this, R.color.positive_color);
        // Indexed by pager position in onPageScrolled, so it needs one entry per page.
        final int[] colorList = new int[]{color1, color2, color3, color4};
        final ArgbEvaluator evaluator = new ArgbEvaluator();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Blends from the current page's colour toward the next page's colour by the swipe
                // fraction. On position 3 it blends with itself, because index 4 would fall
                // outside colorList. For example, position 1 at offset 0.5 gives the midpoint of
                // colorList[1] and colorList[2].
                int colorUpdate = (Integer) evaluator.evaluate(positionOffset, colorList[position], colorList[position == 3 ? position : position + 1]);
                mViewPager.setBackgroundColor(colorUpdate);
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps page in step with swipes, so a later Next tap advances from the page
                // actually shown rather than from the last tapped one.
                page = position;

                updateIndicators(page);

                switch (position) {
                    case 0:
                        mViewPager.setBackgroundColor(color1);
                        break;
                    case 1:
                        mViewPager.setBackgroundColor(color2);

                        break;
                    case 2:
                        mViewPager.setBackgroundColor(color3);

                        break;
                    case 3:
                        mViewPager.setBackgroundColor(color4);
                         break;

                }

                // On the last page Next is hidden and Finish is shown, so Next is not offered once
                // page reaches 3.
                mNextBtn.setVisibility(position == 3 ? View.GONE : View.VISIBLE);
                mFinishBtn.setVisibility(position == 3 ? View.VISIBLE : View.GONE);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mNextBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Increments page first and then scrolls smoothly to it. onPageSelected then
                // writes the same index back and refreshes the indicators and buttons.
                page += 1;
                mViewPager.setCurrentItem(page, true);
            }
        });

        mSkipBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(MayaPagerActivity.this, MayaHomeActivity.class);
                MayaPagerActivity.this.startActivity(i);
                MayaPagerActivity.this.finish();
                // finishAffinity also finishes the activities below this one in the task that
                // share its affinity.
                finishAffinity();
            }
        });
        mFinishBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(MayaPagerActivity.this, MayaHomeActivity.class);
                MayaPagerActivity.this.startActivity(i);
                MayaPagerActivity.this.finish();
               finishAffinity();
            }
        });
    }
    /**
     * Routes the action bar's up button through the same path as Back. Every other item gets the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }



    /**
     * Gives the indicator at position the selected drawable and every other one the unselected
     * drawable. A position outside 0 to 3 leaves all of them unselected.
     */
    public void updateIndicators(int position) {

        for (int i = 0; i < indicators.length; i++) {
            indicators[i].setBackgroundResource(
                    i == position ? R.drawable.indicator_selected : R.drawable.indicator_unselected
            );
        }
    }

    /**
     * Maps pager positions 0 to 3 to fragments numbered 1 to 4. getCount fixes the total at 4,
     * which the position == 3 checks in the listener and the four indicators rely on.
     */
    public final class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Adds 1 so sections are numbered from 1; for example, position 2 yields section 3, which
         * inflates the third layout.
         */
        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            return SectionFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions outside 0 to 3 fall through to null.
            switch (position) {
                case 0:
                    return "SECTION 1";
                case 1:
                    return "SECTION 2";
                case 2:
                    return "SECTION 3";
                case 3:
                    return "SECTION 4";
            }
            return null;
        }
    }

    /**
     * Keeps its section number in the arguments Bundle rather than in a field, so the number
     * survives when the framework recreates the fragment through the empty constructor.
     */
    public static class SectionFragment extends Fragment {
        private static final String ARG_SECTION_NUMBER = "section_number";

        public SectionFragment() {
        }

        public static SectionFragment newInstance(int sectionNumber) {
            SectionFragment fragment = new SectionFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Returns the empty extras object, so view models created for this fragment receive no
         * default creation extras.
         */
        @Override
        public CreationExtras getDefaultViewModelCreationExtras() {
            return CreationExtras.Empty.INSTANCE;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView;
            // Picks the layout by section number 1 to 4; any other number reaches the last branch.
            if (getArguments().getInt(ARG_SECTION_NUMBER) == 1) {

                rootView = inflater.inflate(R.layout.maya_fragment_pager1, container, false);
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER) == 2) {

                rootView = inflater.inflate(R.layout.maya_fragment_pager2, container, false);
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER) == 3) {

                rootView = inflater.inflate(R.layout.maya_fragment_pager3, container, false);
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER) == 4) {

                rootView = inflater.inflate(R.layout.maya_fragment_pager4, container, false);
            }
             else {
                // For an unexpected number, reuses the first layout and writes the number into its
                // section_label through the section_format string.
                rootView = inflater.inflate(R.layout.maya_fragment_pager1, container, false);
                TextView txt = rootView.findViewById(R.id.section_label);
                txt.setText(getString(R.string.section_format, getArguments().getInt(ARG_SECTION_NUMBER)));
            }
            return rootView;
        }
    }
}
