/*
 * Checks the generated data-binding mapper against a fixed table of layouts and binding classes
 * under Robolectric. The first test inflates every listed layout through DataBindingUtil, which
 * asks the mapper for a binding. It then checks the binding's exact class and that every view
 * field the binding holds was bound. The second test calls the mapper directly to see how it
 * treats a view whose tag is wrong or missing, and a layout id it does not know. Both tests share
 * one inflater themed with AppTheme.
 */
package com.peltalix.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.databinding.*;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric supplies the application, the resources and the R ids on the JVM, so layouts can be
 * inflated without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
  /** Every layout DataBinderMapperImpl maps, with the class it builds for it. */
  private static final Object[][] LAYOUTS = {
      {R.layout.a, BackRelativeBinding2.class},
      {R.layout.b, BackViewListBinding.class},
      {R.layout.c, TabPagerRelativeBinding.class},
      {R.layout.d, BackRecyclerViewBinding.class},
      {R.layout.e, AAlbumBinding.class},
      {R.layout.f, BackRecyclerBinding2.class},
      {R.layout.g, AAuthBinding.class},
      {R.layout.h, AAuthEditBinding.class},
      {R.layout.i, BackTextBinding2.class},
      {R.layout.j, EditFormBinding.class},
      {R.layout.k, BackFormBinding.class},
      {R.layout.l, MainFormBinding.class},
      {R.layout.m, BackSettingBinding.class},
      {R.layout.n, TabPagerBinding.class},
      {R.layout.o, AChoosePriceSettingBinding.class},
      {R.layout.p, BackRecyclerBinding.class},
      {R.layout.q, AConditionOrderBinding.class},
      {R.layout.r, AConditionTriggerdOrderBinding.class},
      {R.layout.s, ConditionDetailBindingImpl.class},
      {R.layout.t, BackViewImageBinding.class},
      {R.layout.u, DrawerContentBinding.class},
      {R.layout.v, FragmentConditionBinding.class},
      {R.layout.w, AIndexParameterBinding.class},
      {R.layout.x, ToolbarBindingImpl.class},
      {R.layout.y, SettingsBackBinding.class},
      {R.layout.z, CheckableSettingBinding.class},
      {R.layout.A, DrawerHomeBinding.class},
      {R.layout.B, AMessageCenterBinding.class},
      {R.layout.C, BackRecyclerTextBinding.class},
      {R.layout.D, AOptionalCantractManageBinding.class},
      {R.layout.E, AOrderLotsSettingBinding.class},
      {R.layout.F, BackRecyclerBinding3.class},
      {R.layout.G, SettingsBinding3.class},
      {R.layout.H, RecyclerContentBinding.class},
      {R.layout.I, BackRecyclerBinding4.class},
      {R.layout.J, ARemindeMethodSettingBinding.class},
      {R.layout.K, RadioFilterBindingImpl.class},
      {R.layout.L, SeekBarPanelBinding.class},
      {R.layout.M, SearchListBinding.class},
      {R.layout.N, SettingsBinding.class},
      {R.layout.O, ASplashBinding.class},
      {R.layout.P, TabPagerBinding3.class},
      {R.layout.Q, SingleTextBinding4.class},
      {R.layout.R, SlidingTabBinding.class},
      {R.layout.S, ActivityUploadLogBindingImpl.class},
      {R.layout.T, AWarningListBinding.class},
      {R.layout.U, WebContentBinding.class},
      {R.layout.V, RelativeRecyclerBinding.class},
      {R.layout.W, EntrustLoadRvHeaderBinding.class},
      {R.layout.X, EntrustRvHeaderBinding.class},
      {R.layout.Y, FAddStopProfitLossBinding.class},
      {R.layout.Z, SlidingListBinding.class},
      {R.layout.a0, DayLineChartBinding.class},
      {R.layout.b0, FKlineBinding.class},
      {R.layout.c0, RecyclerHeaderBinding.class},
      {R.layout.d0, FNoBinding.class},
      {R.layout.e0, FOrderBinding.class},
      {R.layout.f0, FOrderDayLineBinding.class},
      {R.layout.g0, FOrderKlineBinding.class},
      {R.layout.h0, FPankouBinding.class},
      {R.layout.i0, PositionRecyclerBinding.class},
      {R.layout.j0, FStopProfitLossBinding.class},
      {R.layout.k0, FTradeDetailsBinding.class},
      {R.layout.l0, ItemAccountListBinding.class},
      {R.layout.m0, ItemAddKlinePeriodBinding.class},
      {R.layout.p0, SingleTextFrameBinding.class},
      {R.layout.q0, ItemCommonIndexBinding.class},
      {R.layout.r0, TextListBinding.class},
      {R.layout.s0, ItemContractManagerBinding.class},
      {R.layout.t0, ItemContractManagerProductnameBinding.class},
      {R.layout.u0, SkinTextInfoBinding.class},
      {R.layout.v0, ItemEntrustLoadBinding.class},
      {R.layout.w0, ItemIndexOverPriceLeftBinding.class},
      {R.layout.x0, TripleTextBinding4.class},
      {R.layout.y0, ItemIndexParameterLeftBinding.class},
      {R.layout.z0, ItemIndexParameterRightBinding.class},
      {R.layout.A0, ItemKlinePeriodBinding.class},
      {R.layout.C0, ItemMainDrawerBinding.class},
      {R.layout.D0, RelativeTextBinding.class},
      {R.layout.E0, ItemMarketBottomBinding.class},
      {R.layout.F0, TextPairBinding.class},
      {R.layout.G0, ItemOptionalContractManagerBinding.class},
      {R.layout.H0, ItemOrderCloseDetailsBinding.class},
      {R.layout.I0, ItemOrderLotsRightBinding.class},
      {R.layout.J0, ItemOrderOptionContractBinding.class},
      {R.layout.K0, SkinTextListBinding.class},
      {R.layout.L0, ItemPositionAllBinding.class},
      {R.layout.M0, ItemPositionDetailsBinding.class},
      {R.layout.N0, ItemRateBinding.class},
      {R.layout.O0, ItemSearchBinding.class},
      {R.layout.P0, ContentLayoutBinding2.class},
      {R.layout.Q0, CheckBoxItemBinding.class},
      {R.layout.R0, ItemTradeDetailBinding.class},
      {R.layout.S0, TextGridBinding2.class},
      {R.layout.T0, ItemTradeLogBinding.class},
      {R.layout.U0, ItemTradeLogPopBinding.class},
      {R.layout.V0, ItemUploadLogBinding.class},
      {R.layout.W0, ItemUserTradeDetailBinding.class},
      {R.layout.X0, ItemWarningListBinding.class},
      {R.layout.Y0, TextListBinding2.class},
      {R.layout.a1, ListHeaderBinding.class},
      {R.layout.b1, PopAddKlinePeriodBinding.class},
      {R.layout.c1, TwoTextBinding.class},
      {R.layout.d1, RelativeContentBinding.class},
      {R.layout.e1, LinearContainerBinding.class},
      {R.layout.f1, PopContractEditBinding.class},
      {R.layout.g1, QuadTextBinding2.class},
      {R.layout.h1, PopDeleteConfirmBinding.class},
      {R.layout.i1, PopDrawAnalysisBinding.class},
      {R.layout.j1, ConstraintToolbarBinding.class},
      {R.layout.k1, PopDrawLineSettingBinding.class},
      {R.layout.l1, PopDrawStoplossBinding.class},
      {R.layout.m1, ThreeTextBinding4.class},
      {R.layout.o1, DetailPageBinding.class},
      {R.layout.p1, PopKlinePeriodsBinding.class},
      {R.layout.q1, FanSelectorBinding.class},
      {R.layout.s1, RelativeFormBinding.class},
      {R.layout.t1, FrameLinearBinding.class},
      {R.layout.u1, PopOrderOptionContractBinding.class},
      {R.layout.v1, TripleTextBinding2.class},
      {R.layout.w1, PopTabBinding.class},
      {R.layout.x1, PopTradeLogBinding.class},
      {R.layout.y1, CircleProgressBinding2.class},
      {R.layout.z1, PopWarningBinding.class},
      {R.layout.A1, PopWarningDrawBinding.class},
      {R.layout.B1, FrameBinding.class},
      {R.layout.C1, ListPageBinding2.class},
      {R.layout.D1, PositionDetailsRvHeaderBinding.class},
      {R.layout.E1, RecyclerListBinding4.class},
      {R.layout.F1, RecyclerListBinding5.class},
      {R.layout.G1, BackEditBinding.class},
      {R.layout.I1, DetailContentBinding.class},
      {R.layout.J1, UserTradeDetailRvHeaderBinding.class},
      {R.layout.L1, ViewKlineIndexBinding.class},
      {R.layout.N1, ViewTimeIndexBinding.class},
      {R.layout.O1, RecyclerPanelBinding.class},
      {R.layout.P1, WarningNoListRvHeaderBinding.class},
  };

  /**
   * Wrapping the application in AppTheme lets the theme attributes that the layouts reference
   * resolve during inflation; each test instance builds its own inflater.
   */
  private final LayoutInflater inflater = LayoutInflater.from(
      new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

  /**
   * The test makes one pass over the whole table, and the first failing layout stops it.
   */
  @Test
  public void everyMappedLayoutInflatesIntoItsBindingWithItsViews() throws Exception {
    // Each row is a layout id and a binding class; the id is unboxed from Integer and the class is
    // compared as it stands.
    for (Object[] row : LAYOUTS) {
      int layout = (Integer) row[0];
      // With no parent and attachToRoot false, the layout is inflated on its own. DataBindingUtil
      // returns null when the mapper has no binding for the id, which the next assertion catches.
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
      // The layout's resource entry name prefixes every failure message, so a failure names the
      // layout.
      String name = inflater.getContext().getResources().getResourceEntryName(layout);
      assertNotNull(name, binding);
      // Classes are compared for equality, not assignability, so a row that lists a base binding
      // fails when the mapper builds a subclass such as an Impl.
      assertEquals(name, row[1], binding.getClass());
      // Walks from the concrete binding up to, but not including, ViewDataBinding. This checks
      // fields declared in both a generated Impl and its parent binding, but not ViewDataBinding's
      // own fields.
      for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
        for (Field f : c.getDeclaredFields()) {
          // isAssignableFrom admits every View subclass, so text views, lists and custom views are
          // all covered, while non-view fields such as variables are skipped.
          if (View.class.isAssignableFrom(f.getType())) {
            // Fields of the generated classes may not be public, so access is opened before each
            // one is read.
            f.setAccessible(true);
            // A null here means the binding declares a view that the inflated layout never bound;
            // the failure message reads as layout.field.
            assertNotNull(name + "." + f.getName(), f.get(binding));
          }
        }
      }
    }
  }

  @Test
  public void aViewWhoseTagIsNotTheLayoutsIsRefused() {
    // The mapper is created directly, so getDataBinder is called without DataBindingUtil and with
    // a null component.
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    View view = new FrameLayout(inflater.getContext());
    // This tag differs from the one the mapper expects for R.layout.a, so the call must throw
    // IllegalArgumentException, naming the layout and quoting the tag it received.
    view.setTag("layout/a_about_1");
    try {
      mapper.getDataBinder(null, view, R.layout.a);
      fail("wrong tag accepted");
    } catch (IllegalArgumentException e) {
      assertEquals("The tag for a_about is invalid. Received: layout/a_about_1", e.getMessage());
    }
    // With no tag at all, the mapper throws a RuntimeException with a message of its own instead.
    view.setTag(null);
    try {
      mapper.getDataBinder(null, view, R.layout.a);
      fail("missing tag accepted");
    } catch (RuntimeException e) {
      assertEquals("view must have a tag", e.getMessage());
    }
    // An id the mapper does not map, here a style id, returns null without looking at the tag,
    // even on this untagged view.
    assertNull(mapper.getDataBinder(null, view, R.style.AppTheme));
  }
}
