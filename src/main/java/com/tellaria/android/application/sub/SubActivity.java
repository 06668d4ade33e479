/*
 * Shows pages as PageFragments. When the intent carries a list of page links, the activity runs a
 * swipeable pager that starts at the given index; otherwise it shows the single linked page in a
 * plain container. The static intent builders wrap page links with Parceler, and toTypedUrl reads
 * them back, also accepting a JSON string that it parses with Moshi. Pages in the pager can lock
 * and unlock swiping through the listener the adapter hands them. On each resume, arrows pointing
 * toward neighbouring pages blink briefly.
 */
package com.tellaria.android.application.sub;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.tellaria.android.R;
import com.tellaria.android.application.HeaderActivity;
import com.tellaria.android.application.page.PageFragment;
import com.quaralia.core.model.TypedUrl;
import com.squareup.moshi.Moshi;

import org.parceler.Parcels;

import java.io.IOException;
import java.util.ArrayList;

import timber.log.Timber;

public class SubActivity extends HeaderActivity<SubActivityComponent> {

    CustomViewPager pager;

    ArrayList<TypedUrl> pageLinks;

    /**
     * Taken from the intent and null only when the intent has no extras; -1 means no start page is
     * chosen. The arrows are placed by this value, not by the pager's current page.
     */
    Integer currentIndex;

    SubPagerAdapter pagerAdapter;

    /**
     * Must be injected before a page link given as a JSON string is converted.
     */
    Moshi moshi;

    private void startArrowBlink() {
        final View leftArrow = findViewById(R.id.left_arrow_indicator);
        final View rightArrow = findViewById(R.id.right_arrow_indicator);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        // Both arrows share one animation with a 500 ms start delay, and when it ends its listener
        // hides both arrows.
        animation.setStartOffset(500);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                leftArrow.setVisibility(View.GONE);
                rightArrow.setVisibility(View.GONE);
            }
        });

        // With 3 links and index 0 only the right arrow blinks, with index 2 only the left, and
        // with index 1 both.
        if (currentIndex > 0) {
            leftArrow.setVisibility(View.VISIBLE);
            leftArrow.startAnimation(animation);
        }

        if (currentIndex < (pageLinks.size() - 1)) {
            rightArrow.setVisibility(View.VISIBLE);
            rightArrow.startAnimation(animation);
        }
    }

    public void showSinglePage() {
        final PageFragment page = PageFragment.newInstance(getPageLinkExtra());

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.page_container, page);
        transaction.commit();
    }

    /**
     * Bundle.getInt yields 0 for a missing key, so any intent with extras gives a number here; an
     * intent from createIntent gives 0.
     */
    Integer getCurrentIndexExtra() {
        if(getIntent().getExtras() != null) {
            return getIntent().getExtras().getInt("current_index");
        }

        return null;
    }

    /**
     * Requires extras on the intent. The value may be a Parcelable or a JSON string, and anything
     * else yields null.
     */
    TypedUrl getPageLinkExtra() {
        return toTypedUrl(getIntent().getExtras().get("page_link"));
    }

    ArrayList<TypedUrl> getPageLinksExtra() {
        ArrayList<TypedUrl> pageLinks = new ArrayList<>();

        if(getIntent().getExtras() != null) {
            // Missing extras or a missing list give an empty list, so the pager can have zero
            // pages.
            ArrayList<Parcelable> pageLinksParcelables = getIntent().getExtras().getParcelableArrayList("pages_links");

            if(pageLinksParcelables != null) {

                for (Parcelable pageLink : pageLinksParcelables) {
                    pageLinks.add(toTypedUrl(pageLink));
                }
            }
        }

        return pageLinks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // On recreation the views and fields are set up again; the fragment manager and the pager
        // restore the pages and the page in front. pager stays null on a single page, and onResume
        // checks it for that reason.
        setTitle("");

        pageLinks = getPageLinksExtra();
        currentIndex =  getCurrentIndexExtra();

        // Pager mode depends only on whether the list key is present, not on the list's size.
        if(getIntent().hasExtra("pages_links")) {
            findViewById(R.id.page_container).setVisibility(View.GONE);
            findViewById(R.id.pager_container).setVisibility(View.VISIBLE);

            pager = findViewById(R.id.pager);
            pagerAdapter = new SubPagerAdapter(getSupportFragmentManager(), pageLinks, pagerListener);
            pager.setAdapter(pagerAdapter);

            // Without a usable index, the pager starts at its first page.
            if(currentIndex != null && currentIndex != -1) {
                pager.setCurrentItem(currentIndex);
            }
        } else {
            findViewById(R.id.page_container).setVisibility(View.VISIBLE);
            findViewById(R.id.pager_container).setVisibility(View.GONE);

            if (savedInstanceState == null) {
                showSinglePage();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow closes this activity instead of navigating to a declared parent.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Created with the activity, before onCreate, so the adapter can receive it there. Its methods
     * read pager when they are called, and pager is set only in pager mode.
     */
    PagerLockListener pagerListener = new PagerLockListener() {
        @Override
        public void onPagerUnlocked() {
            pager.setSwipeLocked(false);
        }

        @Override
        public void onPagerLocked() {
            pager.setSwipeLocked(true);
        }
    };

    public interface PagerLockListener {
        void onPagerUnlocked();
        void onPagerLocked();
    }

    public static Intent createIntent(Context context, TypedUrl pageLink) {
        Intent intent = new Intent(context, SubActivity.class);
        intent.putExtra("page_link", Parcels.wrap(pageLink));

        return intent;
    }

    /**
     * Each link is wrapped with Parceler so the list can travel as Parcelables; the index is read
     * back with getInt.
     */
    public static Intent createPagerIntent(Context context, TypedUrl pageLink, ArrayList<TypedUrl> pageLinks, Integer currentIndex) {
        Intent intent = new Intent(context, SubActivity.class);
        intent.putExtra("page_link", Parcels.wrap(pageLink));

        ArrayList<Parcelable> links = new ArrayList<>();
        for(TypedUrl link : pageLinks){
            links.add(Parcels.wrap(link));
        }

        intent.putExtra("pages_links", links);
        intent.putExtra("current_index", currentIndex);

        return intent;
    }

    @Override protected void onResume() {
        super.onResume();

        if(pager != null && pager.getVisibility() != View.GONE) {
            startArrowBlink();
        }
    }

    /**
     * A Parcelable is unwrapped with Parceler, and a String is parsed as TypedUrl JSON, with any
     * parse failure logged. Any other value, including null, gives null.
     */
    private TypedUrl toTypedUrl(Object value) {
        if(value instanceof Parcelable) {
            return Parcels.unwrap((Parcelable) value);
        } else if(value instanceof String) {
            try {
                return moshi.adapter(TypedUrl.class).fromJson((String)value);
            } catch(IOException e) {
                Timber.e(e);
            }
        }

        return null;
    }


    /**
     * Each page fragment gets the lock listener, so any page can stop or restore swiping.
     * A page the pager restores gets it when the pager takes it back.
     */
    public static class SubPagerAdapter extends FragmentStatePagerAdapter {

        ArrayList<TypedUrl> links;

        PagerLockListener listener;

        public SubPagerAdapter(FragmentManager fm, ArrayList<TypedUrl> links, PagerLockListener listener) {
            super(fm);

            this.links = links;
            this.listener = listener;
        }

        @Override
        public Fragment getItem(int position) {
            // getItem runs only when the fragment manager has no fragment for the position, so new
            // pages get the listener here.
            PageFragment page = PageFragment.newInstance(links.get(position));
            page.fullscreenListener = listener;

            return page;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The cast requires every fragment this adapter manages to be a PageFragment.
            PageFragment page = (PageFragment) super.instantiateItem(container, position);
            page.fullscreenListener = listener;

            return page;
        }

        @Override
        public int getCount() {
            return links.size();
        }
    }
}
