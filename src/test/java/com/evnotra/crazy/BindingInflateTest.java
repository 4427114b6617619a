package com.evnotra.crazy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotra.crazy.databinding.ACheckRatingdataBinding;
import com.evnotra.crazy.databinding.ActivityBabyGrowthBinding;
import com.evnotra.crazy.databinding.BabyGrowthBinding;
import com.evnotra.crazy.databinding.HeaderIMallBinding;
import com.evnotra.crazy.databinding.OvulationIndicatorViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Binding layouts inflate through their binding classes and hold the views those bind. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void bindingLayoutsInflateWithTheirBoundViews() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

        // A screen layout with an included title: the nested binding is bound to the include.
        ActivityBabyGrowthBinding growth = ActivityBabyGrowthBinding.inflate(inflater);
        assertTrue(growth.getRoot() instanceof LinearLayout);
        assertSame(growth.getRoot(), growth.rlRoot);
        assertNotNull(growth.icTitle.tvTitle);
        assertNotNull(growth.rvContent);

        // The same layout is also a data-binding layout: its root carries the tag the mapper checks, and the
        // data binding finds its own views in it.
        View growthRoot = inflater.inflate(R.layout.activity_baby_growth, null);
        assertEquals("layout/activity_baby_growth_0", growthRoot.getTag());
        BabyGrowthBinding dataGrowth = new BabyGrowthBinding(null, growthRoot);
        assertNotNull(dataGrowth.includeTitle.btnBack);
        assertNotNull(dataGrowth.rvBaby);

        HeaderIMallBinding mall = HeaderIMallBinding.inflate(inflater);
        assertTrue(mall.getRoot() instanceof LinearLayout);
        assertNotNull(mall.setpLayout.getRoot());
        assertNotNull(mall.tvAd);

        // A <merge> layout binds under the parent it is merged into.
        FrameLayout parent = new FrameLayout(inflater.getContext());
        OvulationIndicatorViewBinding indicator = OvulationIndicatorViewBinding.inflate(inflater, parent);
        assertSame(parent, indicator.getRoot());
        assertNotNull(indicator.sbLh);

        // A layout that an activity also reads by id: the ids it looks up are there, with the type it casts to.
        ACheckRatingdataBinding rating = ACheckRatingdataBinding.inflate(inflater);
        assertTrue(rating.getRoot() instanceof LinearLayout);
        assertNotNull(rating.scrollvUserinfo);
        assertTrue(rating.getRoot().findViewById(R.id.txtv_rating_phone) instanceof TextView);
        assertTrue(rating.getRoot().findViewById(R.id.btn_title_right) instanceof Button);
    }
}
