package com.priviren.indexablelistview;

public final class R {
    public static final class attr {
        /**  name of selected text color 
         */
        public static final int indexBar_selected_textColor = 0x7f010107;
        /**  name of text color 
         */
        public static final int indexBar_textColor = 0x7f010108;
        /**  name of selector textsize 
         */
        public static final int indexBar_textSize = 0x7f010109;
        /**  name of right overlay color 
         */
        public static final int indexListView_rightOverlayColor = 0x7f01010b;
        /**  type of the overlay 
         */
        public static final int indexListView_type_overlay = 0x7f01010a;
    }
    public static final class color {
        /**  default text selected color 
         */
        public static final int dafault_indexBar_selected_textColor = 0x7f0d001c;
        /**  default text color 
         */
        public static final int default_indexBar_textcolor = 0x7f0d001e;
        /**  default overlay color 
         */
        public static final int default_indexListView_rightOverlayColor = 0x7f0d001f;
    }
    public static final class dimen {
        /**  default text size 
         */
        public static final int default_indexBar_textSize = 0x7f09004f;
    }
    public static final class drawable {
        /**  overlay image 
         */
        public static final int bg_right_overlay = 0x7f02004c;
        public static final int bg_translucent_4dp = 0x7f02004d;
    }
    public static final class id {
        /**  index bar will center than itself 
         */
        public static final int center = 0x7f0e001f;
        /**  index bar will attach right side 
         */
        public static final int right = 0x7f0e0025;
    }
    public static final class string {
        public static final int app_name = 0x7f07002c;
        /**  search no results hint 
         */
        public static final int no_results = 0x7f07002a;
    }
    public static final class styleable {
        public static final int[] IndexableStickyListView = { 0x7f010107, 0x7f010108, 0x7f010109, 0x7f01010a, 0x7f01010b };
        /**
          * <p>This symbol is the offset where the {@link com.priviren.indexablelistview.R.attr#indexBar_selected_textColor}
          * attribute's value can be found in the {@link #IndexableStickyListView} array.
          *
          *
          * @attr name com.priviren.indexablelistview:indexBar_selected_textColor
          */
        public static final int IndexableStickyListView_indexBar_selected_textColor = 0;
        /**
          * <p>This symbol is the offset where the {@link com.priviren.indexablelistview.R.attr#indexBar_textColor}
          * attribute's value can be found in the {@link #IndexableStickyListView} array.
          *
          *
          * @attr name com.priviren.indexablelistview:indexBar_textColor
          */
        public static final int IndexableStickyListView_indexBar_textColor = 1;
        /**
          * <p>This symbol is the offset where the {@link com.priviren.indexablelistview.R.attr#indexBar_textSize}
          * attribute's value can be found in the {@link #IndexableStickyListView} array.
          *
          *
          * @attr name com.priviren.indexablelistview:indexBar_textSize
          */
        public static final int IndexableStickyListView_indexBar_textSize = 2;
        /**
          * <p>This symbol is the offset where the {@link com.priviren.indexablelistview.R.attr#indexListView_rightOverlayColor}
          * attribute's value can be found in the {@link #IndexableStickyListView} array.
          *
          *
          * @attr name com.priviren.indexablelistview:indexListView_rightOverlayColor
          */
        public static final int IndexableStickyListView_indexListView_rightOverlayColor = 4;
        /**
          * <p>This symbol is the offset where the {@link com.priviren.indexablelistview.R.attr#indexListView_type_overlay}
          * attribute's value can be found in the {@link #IndexableStickyListView} array.
          *
          *
          * @attr name com.priviren.indexablelistview:indexListView_type_overlay
          */
        public static final int IndexableStickyListView_indexListView_type_overlay = 3;
    };
}
