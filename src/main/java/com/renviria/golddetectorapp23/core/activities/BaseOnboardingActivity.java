/*
 * Subclasses supply the pages, the design, an optional interstitial adapter and revenue listener,
 * and whether a page transformer is loaded. finishOnboarding runs its work once, because it sets
 * finishing first; from then on getEnableNavigation is false, so later page selections pass false
 * to controlNavigationVisibility. When the interstitial is used, AdHelper starts the next screen
 * and finishes this one when its show request ends. Otherwise this activity does both at once.
 */
package com.renviria.golddetectorapp23.core.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.renviria.golddetectorapp23.apputils.SharedPrefUtils;
import com.renviria.golddetectorapp23.base.R;
import com.renviria.golddetectorapp23.base.databinding.ActivityBaseOnboardingBinding;
import com.renviria.golddetectorapp23.config.RemoteConfigHelper;
import com.renviria.golddetectorapp23.core.AdHelperBuilder;
import com.renviria.golddetectorapp23.core.Adapter;
import com.renviria.golddetectorapp23.core.MymUtils;
import com.renviria.golddetectorapp23.core.RevenueListener;
import com.renviria.golddetectorapp23.core.adapters.OnboardingPagerAdapter;
import com.renviria.golddetectorapp23.core.configurations.OnboardingDesignConfiguration;
import com.renviria.golddetectorapp23.core.fragments.BaseOnboardingFragment;
import com.renviria.golddetectorapp23.utilities.RemoteUtils;
import com.renviria.golddetectorapp23.utils.FirebaseUtils;
import com.renviria.golddetectorapp23.utils.MymPermissionUtils;

import java.util.List;

/**
 * Hosts the onboarding pages of getOnboardingFragments() in a ViewPager2. Next moves page by page; on the last
 * page, or on skip, it records "tutorial_last" and starts the activity given as the "main_activity" extra with the
 * incoming extras, after the onboarding interstitial when its key allows it.
 */
public abstract class BaseOnboardingActivity extends AppCompatActivity {

    private ViewPager2 viewPager2;
    /**
     * Read once in onCreate; the pager adapter and the last-page test both use this same list.
     */
    private List<BaseOnboardingFragment> onboardingFragments;
    /**
     * Set before anything else in finishOnboarding, so a second next or skip tap does nothing.
     */
    private boolean finishing = false;

    @NonNull
    public abstract OnboardingDesignConfiguration getDesign();

    @NonNull
    public abstract List<BaseOnboardingFragment> getOnboardingFragments();

    @Nullable
    public abstract Adapter getIntersAdapter();

    @Nullable
    public abstract RevenueListener getRevenueListener();

    public abstract boolean getViewPagerAnimation();

    public abstract void loadPageTransformer(@NonNull ViewPager2 viewPager);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityBaseOnboardingBinding.inflate(getLayoutInflater()).getRoot());
        FirebaseUtils.sendEvent(this, "tutorial_started");
        onboardingFragments = getOnboardingFragments();
        viewPager2 = findViewById(R.id.tutorial_page_view_pager);
        viewPager2.setAdapter(new OnboardingPagerAdapter(getSupportFragmentManager(), getLifecycle(), onboardingFragments));
        if (getViewPagerAnimation()) loadPageTransformer(viewPager2);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Positions past the list and pages not yet added get no call. A page is told
                // whether the pager stands on the last item and whether its buttons still work.
                if (position < onboardingFragments.size() && onboardingFragments.get(position).isAdded()) {
                    onboardingFragments.get(position).controlNavigationVisibility(isLastPage(), getEnableNavigation());
                }
            }
        });
        // Asks for notification permission here only when "notif_permission" is exactly
        // "onboarding".
        if ("onboarding".equals(RemoteConfigHelper.getConfigs().getString("notif_permission"))) {
            MymPermissionUtils.INSTANCE.checkPostNotificationPermission(this, null, false);
        }
    }

    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    public boolean isLastPage() {
        // False while the pager is unset. With an empty list, size() - 1 is -1, which the current
        // item never equals.
        return viewPager2 != null && viewPager2.getCurrentItem() == onboardingFragments.size() - 1;
    }

    /** The pages' buttons work once the host is ready. */
    public boolean getEnableNavigation() {
        return !finishing;
    }

    public void onNextButtonClick() {
        if (isLastPage()) {
            finishOnboarding();
        } else {
            viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
        }
    }

    public void onSkipButtonClick() {
        finishOnboarding();
    }

    private void finishOnboarding() {
        if (finishing) return;
        finishing = true;
        // Stored as epoch milliseconds in the private preferences file named after the
        // application's package.
        new SharedPrefUtils(getSharedPreferences(getApplication().getPackageName(), MODE_PRIVATE))
                .setLong("tutorial_last", System.currentTimeMillis());
        FirebaseUtils.sendEvent(this, "tutorial_finished");
        // The extra must hold a Class or the cast fails; every extra this activity got is copied
        // onto next.
        Intent next = MymUtils.intentTransfer(this, (Class<?>) getIntent().getSerializableExtra("main_activity"));
        Adapter adapter = getIntersAdapter();
        String enableKey = adapter == null ? null : adapter.getEnableKey();
        // The same test AdHelper uses to enable an adapter: ads on in remote config, and the
        // adapter's key true when it has one.
        if (adapter != null && RemoteConfigHelper.areAdsEnabled()
                && (enableKey == null || RemoteConfigHelper.getConfigs().getBoolean(enableKey))) {
            RevenueListener revenueListener = getRevenueListener();
            // The wait for the ad is "tut_inters_timeout_sn" seconds, as the splash waits "s1_timeout".
            adapter.withTimeout((int) RemoteConfigHelper.getConfigs().getLong(RemoteUtils.TUT_INTERS_TIMEOUT_SN) * 1000);
            // Here a remote value of 5 gives a 5000 ms wait for a load. When the request ends,
            // shown or not, AdHelper starts next and finishes this activity, and each impression's
            // amount goes to the revenue listener.
            new AdHelperBuilder(this).add(adapter)
                    .impressionListener((count, adapterClass, networkName, amount) -> {
                        if (revenueListener != null) revenueListener.revenue(amount);
                    })
                    .thenStart(next).build().setTag("inters_tutorial").show();
        } else {
            // No usable interstitial: move on at once, finishing onboarding so it does not stay
            // behind the next screen.
            startActivity(next);
            finish();
        }
    }
}
