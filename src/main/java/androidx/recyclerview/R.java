package androidx.recyclerview;

public final class R {
  private R() {}

  public static final class attr {
    public static final int fastScrollEnabled = 0x7f04022f;

    public static final int fastScrollHorizontalThumbDrawable = 0x7f040230;

    public static final int fastScrollHorizontalTrackDrawable = 0x7f040231;

    public static final int fastScrollVerticalThumbDrawable = 0x7f040232;

    public static final int fastScrollVerticalTrackDrawable = 0x7f040233;

    public static final int layoutManager = 0x7f040314;

    public static final int recyclerViewStyle = 0x7f0404a6;

    public static final int reverseLayout = 0x7f0404b1;

    public static final int spanCount = 0x7f04051e;

    public static final int stackFromEnd = 0x7f040571;

    private attr() {}
  }

  public static final class dimen {
    public static final int fastscroll_default_thickness = 0x7f070134;

    public static final int fastscroll_margin = 0x7f070135;

    public static final int fastscroll_minimum_range = 0x7f070136;

    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070157;

    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070158;

    public static final int item_touch_helper_swipe_escape_velocity = 0x7f070159;

    private dimen() {}
  }

  public static final class id {
    public static final int item_touch_helper_previous_elevation = 0x7f0a04e0;

    private id() {}
  }

  public static final class styleable {
    public static final int RecyclerView_android_clipToPadding = 1;

    public static final int RecyclerView_android_descendantFocusability = 2;

    public static final int RecyclerView_android_orientation = 0;

    public static final int RecyclerView_fastScrollEnabled = 3;

    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;

    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;

    public static final int RecyclerView_layoutManager = 8;

    public static final int RecyclerView_reverseLayout = 9;

    public static final int RecyclerView_spanCount = 10;

    public static final int RecyclerView_stackFromEnd = 11;

    public static final int[] RecyclerView = new int[] {
        0x010100c4, 0x010100eb, 0x010100f1, 0x7f04022f, 0x7f040230,
        0x7f040231, 0x7f040232, 0x7f040233, 0x7f040314, 0x7f0404b1,
        0x7f04051e, 0x7f040571
    };

    private styleable() {}
  }
}
