/*
 * Lets the user place sticker images over the photo held in the static field PhotoEditor.edBitmap,
 * then writes the combined picture back into that same field. onCreate scales that bitmap to the
 * screen with resizeBitmap, sizes the rel container to match, and wires 145 buttons. Each button
 * adds a half-scale ImageView of one drawable to sticker_rel. The count field holds the index of
 * the newest sticker, so the remove button takes stickers off newest first. The done button
 * captures rel's drawing cache into PhotoEditor.edBitmap and finishes the activity, so that static
 * field is both the input and the output of this screen.
 */
package com.is.photoblender;

import ads.MyBaseActivityWithAds;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

/**
 * Each lifecycle method here calls its superclass version before doing its own work, so the base
 * activity's setup runs first.
 */
public class StickerActivity extends MyBaseActivityWithAds{
	/**
	 * rel is the container whose drawing cache becomes the result, sticker_rel receives every
	 * sticker view, and footer is hidden and then shown again during onCreate.
	 */
	RelativeLayout footer,header,rel,sticker_rel;
	ImageView image,done;
	TextView headertext;
	Button remove;
	/**
	 * Holds the scaled copy of PhotoEditor.edBitmap shown in image; its pixel size also becomes
	 * rel's size.
	 */
	Bitmap bitmap;
	Typeface ttf;
	Animation bottomUp,bottomDown;
	/**
	 * Index of the newest sticker inside sticker_rel, or -1 when none has been added. Each add
	 * listener raises it by one and each remove press lowers it by one. It matches the real last
	 * index only while sticker_rel holds no children other than the stickers added here.
	 */
	int count=-1;
	/**
	 * One button per sticker drawable; button stN always adds R.drawable.stN, with the same
	 * number.
	 */
	Button st1,st2,st3,st4,st5,st6,st7,st8,st9,st10,st11,st12,st13,st14,st15,
	st16,st17,st18,st19,st20,
	st21,st22,st23,st24,st25,st26,st27,st28,st29,st30,
	st31,st32,st33,st34,st35,st36,st37,st38,st39,st40,
	st41,st42,st43,st44,st45,st46,st47,st48,st49,st50,
	st51,st52,st53,st54,st55,st56,st57,st58,st59,st60,
	st61,st62,st63,st64,st65,st66,st67,st68,st69,st70,
	st71,st72,st73,st74,st75,st76,st77,st78,st79,st80,
	st81,st82,st83,st84,st85,st86,st87,st88,st89,st90,
	st91,st92,st93,st94,st95,st96,st97,st98,st99,st100,
	st101,st102,st103,st104,st105,st106,st107,st108,st109,st110,
	st111,st112,st113,st114,st115,st116,st117,st118,st119,st120,
	st121,st122,st123,st124,st125,st126,st127,st128,st129,st130,
	st131,st132,st133,st134,st135,st136,st137,st138,st139,st140,
	st141,st142,st143,st144,st145;

	/** Request code for launching the Plus One confirmation dialog */
	private static final int PLUS_ONE_REQUEST_CODE = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Sets the enter animation pair for this activity's opening; onPause sets the matching pair
	// for leaving.
	overridePendingTransition(R.anim.pb_activity_open_translate, R.anim.pb_activity_close_scale);
	this.setContentView(R.layout.pb_activity_sticker);
	// These ids must exist in pb_activity_sticker; findViewById returns null for a missing id, and
	// the first call on that field then throws NullPointerException.
	header=(RelativeLayout) this.findViewById(R.id.header);
	rel=(RelativeLayout) this.findViewById(R.id.rel);
	footer=(RelativeLayout) this.findViewById(R.id.footer);
	// The footer is hidden while the views are looked up and made visible again before onCreate
	// returns, so it is visible when the activity is first drawn.
	footer.setVisibility(View.INVISIBLE);
	sticker_rel=(RelativeLayout) this.findViewById(R.id.sticker_rel);
	image=(ImageView) this.findViewById(R.id.image);
	done=(ImageView) this.findViewById(R.id.done);
	remove=(Button) this.findViewById(R.id.remove);
	headertext=(TextView) this.findViewById(R.id.headertext);
	// Each stN field is bound to the id with the same number; all 145 must be found, because each
	// one receives a listener further down.
	st1=(Button) findViewById(R.id.st1);
	st2=(Button) findViewById(R.id.st2);
    st3=(Button) findViewById(R.id.st3);
    st4=(Button) findViewById(R.id.st4);
    st5=(Button) findViewById(R.id.st5);
    st6=(Button) findViewById(R.id.st6);
    st7=(Button) findViewById(R.id.st7);
    st8=(Button) findViewById(R.id.st8);
    st9=(Button) findViewById(R.id.st9);
    st10=(Button) findViewById(R.id.st10);
    st11=(Button) findViewById(R.id.st11);
    st12=(Button) findViewById(R.id.st12);
    st13=(Button) findViewById(R.id.st13);
    st14=(Button) findViewById(R.id.st14);
    st15=(Button) findViewById(R.id.st15);
    st16=(Button) findViewById(R.id.st16);
    st17=(Button) findViewById(R.id.st17);
    st18=(Button) findViewById(R.id.st18);
    st19=(Button) findViewById(R.id.st19);
    st20=(Button) findViewById(R.id.st20);
    st21=(Button) findViewById(R.id.st21);
    st22=(Button) findViewById(R.id.st22);
    st23=(Button) findViewById(R.id.st23);
    st24=(Button) findViewById(R.id.st24);
    st25=(Button) findViewById(R.id.st25);
    st26=(Button) findViewById(R.id.st26);
    st27=(Button) findViewById(R.id.st27);
    st28=(Button) findViewById(R.id.st28);
    st29=(Button) findViewById(R.id.st29);
    st30=(Button) findViewById(R.id.st30);
    st31=(Button) findViewById(R.id.st31);
    st32=(Button) findViewById(R.id.st32);
    st33=(Button) findViewById(R.id.st33);
    st34=(Button) findViewById(R.id.st34);
    st35=(Button) findViewById(R.id.st35);
    st36=(Button) findViewById(R.id.st36);
    st37=(Button) findViewById(R.id.st37);
    st38=(Button) findViewById(R.id.st38);
    st39=(Button) findViewById(R.id.st39);
    st40=(Button) findViewById(R.id.st40);



    st41=(Button) findViewById(R.id.st41);
    st42=(Button) findViewById(R.id.st42);
    st43=(Button) findViewById(R.id.st43);
    st44=(Button) findViewById(R.id.st44);
    st45=(Button) findViewById(R.id.st45);
    st46=(Button) findViewById(R.id.st46);
    st47=(Button) findViewById(R.id.st47);
    st48=(Button) findViewById(R.id.st48);
    st49=(Button) findViewById(R.id.st49);
    st50=(Button) findViewById(R.id.st50);






    st51=(Button) findViewById(R.id.st51);
    st52=(Button) findViewById(R.id.st52);
    st53=(Button) findViewById(R.id.st53);
    st54=(Button) findViewById(R.id.st54);
    st55=(Button) findViewById(R.id.st55);
    st56=(Button) findViewById(R.id.st56);
    st57=(Button) findViewById(R.id.st57);
    st58=(Button) findViewById(R.id.st58);
    st59=(Button) findViewById(R.id.st59);
    st60=(Button) findViewById(R.id.st60);





    st61=(Button) findViewById(R.id.st61);
    st62=(Button) findViewById(R.id.st62);
    st63=(Button) findViewById(R.id.st63);
    st64=(Button) findViewById(R.id.st64);
    st65=(Button) findViewById(R.id.st65);
    st66=(Button) findViewById(R.id.st66);
    st67=(Button) findViewById(R.id.st67);
    st68=(Button) findViewById(R.id.st68);
    st69=(Button) findViewById(R.id.st69);
    st70=(Button) findViewById(R.id.st70);



    st71=(Button) findViewById(R.id.st71);
    st72=(Button) findViewById(R.id.st72);
    st73=(Button) findViewById(R.id.st73);
    st74=(Button) findViewById(R.id.st74);
    st75=(Button) findViewById(R.id.st75);
    st76=(Button) findViewById(R.id.st76);
    st77=(Button) findViewById(R.id.st77);
    st78=(Button) findViewById(R.id.st78);
    st79=(Button) findViewById(R.id.st79);
    st80=(Button) findViewById(R.id.st80);



    st81=(Button) findViewById(R.id.st81);
    st82=(Button) findViewById(R.id.st82);
    st83=(Button) findViewById(R.id.st83);
    st84=(Button) findViewById(R.id.st84);
    st85=(Button) findViewById(R.id.st85);
    st86=(Button) findViewById(R.id.st86);
    st87=(Button) findViewById(R.id.st87);
    st88=(Button) findViewById(R.id.st88);
    st89=(Button) findViewById(R.id.st89);
    st90=(Button) findViewById(R.id.st90);




    st91=(Button) findViewById(R.id.st91);
    st92=(Button) findViewById(R.id.st92);
    st93=(Button) findViewById(R.id.st93);
    st94=(Button) findViewById(R.id.st94);
    st95=(Button) findViewById(R.id.st95);
    st96=(Button) findViewById(R.id.st96);
    st97=(Button) findViewById(R.id.st97);
    st98=(Button) findViewById(R.id.st98);
    st99=(Button) findViewById(R.id.st99);
    st100=(Button) findViewById(R.id.st100);




    st101=(Button) findViewById(R.id.st101);
    st102=(Button) findViewById(R.id.st102);
    st103=(Button) findViewById(R.id.st103);
    st104=(Button) findViewById(R.id.st104);
    st105=(Button) findViewById(R.id.st105);
    st106=(Button) findViewById(R.id.st106);
    st107=(Button) findViewById(R.id.st107);
    st108=(Button) findViewById(R.id.st108);
    st109=(Button) findViewById(R.id.st109);
    st110=(Button) findViewById(R.id.st110);




    st111=(Button) findViewById(R.id.st111);
    st112=(Button) findViewById(R.id.st112);
    st113=(Button) findViewById(R.id.st113);
    st114=(Button) findViewById(R.id.st114);
    st115=(Button) findViewById(R.id.st115);
    st116=(Button) findViewById(R.id.st116);
    st117=(Button) findViewById(R.id.st117);
    st118=(Button) findViewById(R.id.st118);
    st119=(Button) findViewById(R.id.st119);
    st120=(Button) findViewById(R.id.st120);




    st121=(Button) findViewById(R.id.st121);
    st122=(Button) findViewById(R.id.st122);
    st123=(Button) findViewById(R.id.st123);
    st124=(Button) findViewById(R.id.st124);
    st125=(Button) findViewById(R.id.st125);
    st126=(Button) findViewById(R.id.st126);
    st127=(Button) findViewById(R.id.st127);
    st128=(Button) findViewById(R.id.st128);
    st129=(Button) findViewById(R.id.st129);
    st130=(Button) findViewById(R.id.st130);




    st131=(Button) findViewById(R.id.st131);
    st132=(Button) findViewById(R.id.st132);
    st133=(Button) findViewById(R.id.st133);
    st134=(Button) findViewById(R.id.st134);
    st135=(Button) findViewById(R.id.st135);
    st136=(Button) findViewById(R.id.st136);
    st137=(Button) findViewById(R.id.st137);
    st138=(Button) findViewById(R.id.st138);
    st139=(Button) findViewById(R.id.st139);
    st140=(Button) findViewById(R.id.st140);





    st141=(Button) findViewById(R.id.st141);
    st142=(Button) findViewById(R.id.st142);
    st143=(Button) findViewById(R.id.st143);
    st144=(Button) findViewById(R.id.st144);
    st145=(Button) findViewById(R.id.st145);
    
	// Restores the footer hidden at the start of onCreate.
	footer.setVisibility(View.VISIBLE);
	// PhotoEditor.edBitmap must be non-null before this activity starts; otherwise resizeBitmap
	// throws NullPointerException on its first getWidth call.
	bitmap=PhotoEditor.edBitmap;
	ttf = Typeface.createFromAsset(getAssets(), "Aspergit.otf");
	// The "forcal" extra is the height that resizeBitmap subtracts from the screen height; 102 is
	// used when the caller did not supply it.
	int headerHeight=getIntent().getIntExtra("forcal",102);
	// Replaces the field with a scaled bitmap; the static PhotoEditor.edBitmap is not changed
	// until done is pressed.
	bitmap=resizeBitmap(bitmap,headerHeight);
	image.setImageBitmap(bitmap);
	// The cast to RelativeLayout.LayoutParams requires rel's parent to be a RelativeLayout; any
	// other parent type throws ClassCastException here.
	LayoutParams params=(LayoutParams) rel.getLayoutParams();
	// Sizes rel to the scaled bitmap's exact pixels, for example 1080x810, so the cache captured
	// in done has that same size.
	params.width=bitmap.getWidth();
	params.height=bitmap.getHeight();
	// Assigning the params back is what makes the new width and height take effect on the next
	// layout pass.
	rel.setLayoutParams(params);
	
	// Buttons st1 to st9 use the named inner classes defined below. From st10 on, anonymous
	// classes with the same body are used, so the two kinds differ only in the drawable they add.
	st1.setOnClickListener(new Sticker1ClickListener());
	st2.setOnClickListener(new Sticker2ClickListener());
	st3.setOnClickListener(new Sticker3ClickListener());
	st4.setOnClickListener(new Sticker4ClickListener());
	st5.setOnClickListener(new Sticker5ClickListener());
	st6.setOnClickListener(new Sticker6ClickListener());
	st7.setOnClickListener(new Sticker7ClickListener());
	st8.setOnClickListener(new Sticker8ClickListener());
	st9.setOnClickListener(new Sticker9ClickListener());
	
	// Every tap adds a new sticker. Repeated taps stack independent copies of the st10 drawable
	// instead of moving an earlier copy.
	st10.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// A fresh ImageView is built on each tap with the activity as its context; no view is
			// ever reused between taps.
			ImageView 图片IMG = new ImageView(StickerActivity.this);
			图片IMG.setImageResource(R.drawable.st10);
			// Each sticker gets its own MultiTouchListener instance, so no touch listener object
			// is shared between stickers.
			图片IMG.setOnTouchListener(new MultiTouchListener());
			// scaleX and scaleY shrink only the drawing, around the view's pivot, which defaults
			// to its centre. The layout box keeps the drawable's full size.
			图片IMG.setScaleX(0.5f);
			图片IMG.setScaleY(0.5f);
			// addView with no index appends the view to the end of the child list. The newest
			// sticker is therefore drawn on top and has the highest index, which remove relies on.
			sticker_rel.addView(图片IMG);
			// The increment comes after addView so count names the slot just filled: on the first
			// sticker it moves from -1 to 0.
			count++;
			// At least one sticker now exists, so remove is offered; it is hidden again only when
			// the sticker at index 0 is removed.
			remove.setVisibility(View.VISIBLE);
		}
	});
	
	// Same steps as st10 with drawable st11. A second tap adds a second, independent copy rather
	// than moving the first one.
	st11.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			ImageView 图片IMG = new ImageView(StickerActivity.this);
			图片IMG.setImageResource(R.drawable.st11);
			图片IMG.setOnTouchListener(new MultiTouchListener());
			图片IMG.setScaleX(0.5f);
			图片IMG.setScaleY(0.5f);
			sticker_rel.addView(图片IMG);
			count++;
			remove.setVisibility(View.VISIBLE);
		}
	});
	
	// If three stickers are already on screen, count is 2. Tapping st12 places the new view at
	// index 3 and count becomes 3.
	st12.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			ImageView 图片IMG = new ImageView(StickerActivity.this);
			图片IMG.setImageResource(R.drawable.st12);
			图片IMG.setOnTouchListener(new MultiTouchListener());
			图片IMG.setScaleX(0.5f);
			图片IMG.setScaleY(0.5f);
			sticker_rel.addView(图片IMG);
			count++;
			remove.setVisibility(View.VISIBLE);
		}
	});
	
	// Appended last, the st13 view draws above every sticker added before it.
	st13.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			ImageView 图片IMG = new ImageView(StickerActivity.this);
			图片IMG.setImageResource(R.drawable.st13);
			图片IMG.setOnTouchListener(new MultiTouchListener());
			图片IMG.setScaleX(0.5f);
			图片IMG.setScaleY(0.5f);
			sticker_rel.addView(图片IMG);
			count++;
			remove.setVisibility(View.VISIBLE);
		}
	});
	
	// If this is the most recent sticker, remove takes it first, because remove starts from index
	// count.
	st14.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			ImageView 图片IMG = new ImageView(StickerActivity.this);
			图片IMG.setImageResource(R.drawable.st14);
			图片IMG.setOnTouchListener(new MultiTouchListener());
			图片IMG.setScaleX(0.5f);
			图片IMG.setScaleY(0.5f);
			sticker_rel.addView(图片IMG);
			count++;
			remove.setVisibility(View.VISIBLE);
		}
	});
	
	// A drawable that measures 200x200 pixels keeps a 200x200 layout box but is drawn as 100x100
	// around the same centre.
	st15.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			ImageView 图片IMG = new ImageView(StickerActivity.this);
			图片IMG.setImageResource(R.drawable.st15);
			图片IMG.setOnTouchListener(new MultiTouchListener());
			图片IMG.setScaleX(0.5f);
			图片IMG.setScaleY(0.5f);
			sticker_rel.addView(图片IMG);
			count++;
			remove.setVisibility(View.VISIBLE);
		}
	});
	
	// With no layout params given, RelativeLayout supplies wrap-content defaults. With no rules
	// set, the sticker starts at the container's top-left corner.
	st16.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			ImageView 图片IMG = new ImageView(StickerActivity.this);
			图片IMG.setImageResource(R.drawable.st16);
			图片IMG.setOnTouchListener(new MultiTouchListener());
			图片IMG.setScaleX(0.5f);
			图片IMG.setScaleY(0.5f);
			sticker_rel.addView(图片IMG);
			count++;
			remove.setVisibility(View.VISIBLE);
		}
	});
	
	// count rises by exactly one per tap. Ten taps on st17 from an empty list move count from -1
	// to 9 and leave ten copies.
	st17.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			ImageView 图片IMG = new ImageView(StickerActivity.this);
			图片IMG.setImageResource(R.drawable.st17);
			图片IMG.setOnTouchListener(new MultiTouchListener());
			图片IMG.setScaleX(0.5f);
			图片IMG.setScaleY(0.5f);
			sticker_rel.addView(图片IMG);
			count++;
			remove.setVisibility(View.VISIBLE);
		}
	});
	
	// Setting remove visible is repeated on every add; when the button is already visible, this
	// has no further effect.
	st18.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			ImageView 图片IMG = new ImageView(StickerActivity.this);
			图片IMG.setImageResource(R.drawable.st18);
			图片IMG.setOnTouchListener(new MultiTouchListener());
			图片IMG.setScaleX(0.5f);
			图片IMG.setScaleY(0.5f);
			sticker_rel.addView(图片IMG);
			count++;
			remove.setVisibility(View.VISIBLE);
		}
	});
	
	// The ImageView is built with StickerActivity.this, tying the view to this activity's context
	// for resources and display metrics.
	st19.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			ImageView 图片IMG = new ImageView(StickerActivity.this);
			图片IMG.setImageResource(R.drawable.st19);
			图片IMG.setOnTouchListener(new MultiTouchListener());
			图片IMG.setScaleX(0.5f);
			图片IMG.setScaleY(0.5f);
			sticker_rel.addView(图片IMG);
			count++;
			remove.setVisibility(View.VISIBLE);
		}
	});
	
	// Stickers from all buttons share one child list in sticker_rel, so mixing st20 with others
	// still removes newest first, whichever button added each one.
	st20.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			ImageView 图片IMG = new ImageView(StickerActivity.this);
			图片IMG.setImageResource(R.drawable.st20);
			图片IMG.setOnTouchListener(new MultiTouchListener());
			图片IMG.setScaleX(0.5f);
			图片IMG.setScaleY(0.5f);
			sticker_rel.addView(图片IMG);
			count++;
			remove.setVisibility(View.VISIBLE);
		}
	});
	
	// The drawable is set by resource id on each tap; two taps give two ImageViews that show the
	// same resource.
	st21.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			ImageView 图片IMG = new ImageView(StickerActivity.this);
			图片IMG.setImageResource(R.drawable.st21);
			图片IMG.setOnTouchListener(new MultiTouchListener());
			图片IMG.setScaleX(0.5f);
			图片IMG.setScaleY(0.5f);
			sticker_rel.addView(图片IMG);
			count++;
			remove.setVisibility(View.VISIBLE);
		}
	});

    // After remove has emptied the list, count is -1 again, so the next st22 tap places the view
    // at index 0 and count becomes 0.
    st22.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st22);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // addView runs before count++. If addView throws, count is left unchanged and still matches
    // the child list.
    st23.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st23);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // The touch listener is attached before the view is added, so it is in place from the
    // sticker's first frame.
    st24.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st24);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // Worked example: after adding st3, st25 and st7 in that order, count is 2 and the st25 view
    // sits at index 1, so it is the second one removed.
    st25.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st25);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // The half scale is a property of the view, not of the image data, so the drawable itself is
    // loaded at full size.
    st26.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st26);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // No limit is placed on additions. count grows with each tap, and sticker_rel keeps every view
    // until remove takes it off.
    st27.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st27);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // This block differs from its neighbours only in R.drawable.st28; keeping the button number
    // and the drawable number equal is what links each button to its image.
    st28.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st28);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // The View argument v is not read. The drawable is chosen by which listener is attached, not
    // by inspecting the clicked button.
    st29.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st29);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // Starting from count 0 (one sticker), a tap on st30 gives count 1. One remove press then
    // takes this view off, count returns to 0, and remove stays visible.
    st30.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st30);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });



    // Each tap creates a new MultiTouchListener, so any state that listener keeps belongs to this
    // one copy alone.
    st31.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st31);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // Half-scale example: a view 300 pixels wide is drawn 150 wide, centred where the full-size
    // view would be.
    st32.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st32);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // addView requests a new layout and redraw of sticker_rel, so the sticker appears on the next
    // frame without an explicit invalidate.
    st33.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st33);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // remove looks only at count, never at which drawable a view shows, so an st34 sticker is
    // removed purely by its position in the list.
    st34.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st34);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // If the user adds st35 and then removes it straight away, count returns to the value it had
    // before the tap.
    st35.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st35);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // Click callbacks run on the main thread, so the view change and count++ need no locking.
    st36.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st36);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // Example with five stickers on screen: count is 4, st37 lands at index 5, count becomes 5,
    // and remove stays visible.
    st37.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st37);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // The st38 drawable is added at its own intrinsic size, not fitted to the photo; the 0.5
    // factors are the only size change applied.
    st38.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st38);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // The sticker view gets no id, so it can be reached later only by its index in sticker_rel.
    // That is why count must stay in step with the child list.
    st39.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st39);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // Same behaviour as st10 apart from the drawable, so any change to how stickers are placed has
    // to be repeated in every one of these blocks.
    st40.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st40);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });








    // After forty additions count is 39. This tap makes it 40, matching sticker_rel's 41 children
    // at indices 0 to 40.
    st41.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st41);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // R.drawable.st42 is a compile-time constant; if that resource is deleted, this line stops
    // compiling rather than failing at run time.
    st42.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st42);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // Both scale calls use 0.5f, so the sticker keeps its aspect ratio; unequal values would
    // stretch it.
    st43.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st43);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // Adding a sticker leaves image and its bitmap as they were; the photo is read again only when
    // done captures rel.
    st44.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st44);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // After remove has hidden the button at count 0, a tap like this is what shows it again; the
    // add listeners are the only code that sets it visible.
    st45.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st45);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // Because the new view is appended, earlier stickers keep their indices; a tap here never
    // shifts another sticker's position in the list.
    st46.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st46);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // Trace: count 1, tap st47 puts the view at index 2 and sets count to 2. A remove press
    // removes index 2 and sets count to 1. Another removes index 1 and sets count to 0.
    st47.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st47);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // A new ImageView is built even if an identical st48 sticker already exists; nothing checks
    // for duplicates.
    st48.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st48);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // The sticker is placed in sticker_rel, so its starting position is relative to sticker_rel's
    // own bounds.
    st49.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st49);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // The increment keeps count equal to the number of children minus one; for example, 50
    // children give count 49.
    st50.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st50);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });




    // setImageResource reads and decodes the drawable on the main thread during the click.
    st51.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st51);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // If count fell out of step with the children, remove would take the wrong sticker; every add
    // listener therefore increments it exactly once.
    st52.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st52);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // The listener object lives as long as the button holds it. It reads sticker_rel, count and
    // remove from the enclosing activity each time it runs.
    st53.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st53);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // Example: if st54 is the first sticker added, count moves from its initial -1 to 0, the index
    // of the only child.
    st54.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st54);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // A tap changes only three things: the children of sticker_rel, the count value and remove's
    // visibility.
    st55.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st55);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // The new sticker is the one remove takes next, until another button adds a newer one after
    // it.
    st56.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st56);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // The scale is set before addView, so the view is never drawn at full size first.
    st57.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st57);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // With ten stickers present count is 9, and st58 adds the eleventh at index 10.
    st58.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st58);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // Each block hard-codes one drawable id; the st59 button always adds R.drawable.st59 and
    // nothing else.
    st59.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st59);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // Adding one sticker from each of st1 to st60 leaves count at 59 and sixty children in
    // sticker_rel.
    st60.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st60);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });





    // The view joins the hierarchy at once, so a remove press straight after this tap removes it.
    st61.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st61);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // Calling addView without an index is what keeps the newest sticker at the end; inserting it
    // at another index would break the newest-first removal order.
    st62.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st62);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // Like every add listener, this one never lowers count; only remove brings it back down toward
    // -1.
    st63.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st63);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // Example: two taps here and then one remove leave one st64 sticker; the copy added second is
    // the one taken off.
    st64.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st64);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // The 0.5 factors are fixed, so every sticker starts at half its drawable's size, whichever
    // button adds it.
    st65.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st65);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // The listener runs once per click, so two quick taps produce two stickers and raise count by
    // two.
    st66.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st66);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // Touches on the sticker go to its own MultiTouchListener; this click listener only creates
    // the view and places it.
    st67.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st67);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // Worked numbers: count 7 before the tap and 8 after; sticker_rel then has nine children,
    // indexed 0 to 8.
    st68.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st68);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // If sticker_rel held children other than stickers, count would lag behind the real last index
    // and remove would take the wrong view.
    st69.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st69);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // Same three-step update as the other blocks: add the view, increment count, show remove.
    st70.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st70);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });





    // The drawable number matches the button number; a mismatched pair here would add the wrong
    // image with no error.
    st71.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st71);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // count rises only after the view is added, and remove is shown last, so the button appears
    // only once there is something to remove.
    st72.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st72);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // From count 11 this tap gives count 12, which means thirteen children. Thirteen remove
    // presses would empty sticker_rel and hide remove on the last press.
    st73.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st73);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // Stickers can be added in any order and number; only the order of insertion matters for
    // removal.
    st74.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st74);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // Each copy carries its own touch listener instance, created here, so no listener object is
    // shared between stickers.
    st75.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st75);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // A tap changes three things in a fixed order: the child list of sticker_rel, the count field,
    // then remove's visibility.
    st76.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st76);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // With count at -1, this tap adds the first sticker and sets count to 0, the only index remove
    // can then take.
    st77.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st77);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // The drawable is shown at half its intrinsic size; for example, a 240x160 image is drawn as
    // 120x80.
    st78.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st78);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // Taps on this and other buttons can be interleaved freely; count always names the most
    // recently added view.
    st79.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st79);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // After one tap on each of st1 to st80, count would be 79.
    st80.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st80);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });





    // A new view is created per tap, so memory use grows with each sticker until remove takes
    // views off or the activity finishes.
    st81.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st81);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // The View parameter is ignored; only this block's resource id decides what is added.
    st82.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st82);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // Trace from count 20: the view is added at index 21, count becomes 21, and remove is visible.
    st83.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st83);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // Adding touches only the new view; earlier stickers keep their positions and scales.
    st84.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st84);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // The wrap-content default from RelativeLayout sizes the new view to the drawable before the
    // scale is applied.
    st85.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st85);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // To remove an st86 sticker, every sticker added after it has to be removed first, since
    // remove works newest first.
    st86.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st86);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // Equal scale factors keep st87 in proportion: a 400x200 image is drawn as 200x100.
    st87.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st87);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // count is 0 only after the first sticker; from then on each tap here raises it from its
    // current value k to k+1.
    st88.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st88);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // The callback returns nothing; its whole effect is the new child and the updated count.
    st89.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st89);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // Identical logic to the blocks before it; only R.drawable.st90 differs.
    st90.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st90);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });




    // Placing a sticker does not change PhotoEditor.edBitmap yet; that field is written only when
    // done is pressed.
    st91.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st91);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // Example: with 30 stickers present, count 29 becomes 30 and the st92 view is the 31st child.
    st92.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st92);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // The view is freshly created and has no parent, so addView cannot fail with an
    // already-has-a-parent error.
    st93.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st93);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // The two scale calls can run in either order; both are set before the view is first drawn.
    st94.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st94);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // After this tap, the next remove press removes this view at index count.
    st95.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st95);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // A remove press when count is -1 matches neither of its branches and does nothing, so a
    // sticker must be added before remove has any effect.
    st96.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st96);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // Worked case: two taps on st97 from an empty list set count to 0 and then 1, leaving two
    // children that both show st97.
    st97.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st97);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // The block reads and writes only fields of the activity and keeps no state of its own between
    // taps.
    st98.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st98);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // Appended last, this sticker draws over all earlier stickers where they overlap.
    st99.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st99);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // The same pattern continues unchanged from here up to st145.
    st100.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st100);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });



    // After 101 additions count is 100, with 101 children in sticker_rel.
    st101.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st101);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // R.drawable.st102 is a fixed resource id; the image itself is looked up through the
    // ImageView's context.
    st102.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st102);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // Scale is a drawing transform; the view's measured width and height stay those of the
    // unscaled drawable.
    st103.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st103);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // The ImageView needs the activity as its context to resolve the drawable resource.
    st104.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st104);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // count rises by one per tap here, so three taps starting from count 4 give 7.
    st105.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st105);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // Removal order depends only on insertion order: if st106 is added before st107, the st107
    // view is removed first.
    st106.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st106);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // The view is given no margins or alignment rules, so every sticker starts at the same corner
    // of sticker_rel.
    st107.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st107);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // Until done runs, the sticker exists only as a view, not as pixels in any bitmap.
    st108.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st108);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // Trace from count 0: tap st109, count 1; remove takes child 1, count 0, remove still visible;
    // remove again takes child 0, count -1, remove hidden.
    st109.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st109);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // remove is shown here even if it is already visible; setting an unchanged visibility has no
    // visible effect.
    st110.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st110);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });




    // The new sticker's index is the previous count plus one; for example, 14 when count was 13.
    st111.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st111);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // Any change to how stickers are created, such as a different starting scale, has to be copied
    // into this block as well as all the others.
    st112.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st112);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // Adding does not depend on network state or on the photo's size; it runs the same way every
    // time.
    st113.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st113);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // The view is created, configured and only then added, so it is complete before it joins
    // sticker_rel.
    st114.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st114);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // Example: st115, then st5, then st115 again give count 2, with the three views at indices 0,
    // 1 and 2 in that order.
    st115.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st115);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // Several st116 copies look alike to remove; it always takes the one added last.
    st116.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st116);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // A view's OnTouchListener receives touch events before the view's own onTouchEvent, so the
    // MultiTouchListener sees every touch on this sticker first.
    st117.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st117);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // count starts at -1 so the first sticker gets index 0; if st118 is added first, it follows
    // that path.
    st118.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st118);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // sticker_rel holds the only reference to the new view once this method returns.
    st119.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st119);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // Same add, increment and show steps; only R.drawable.st120 differs.
    st120.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st120);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });





    // After 121 additions count is 120, the index of this newest view.
    st121.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st121);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // The image is loaded by id through the Resources of the ImageView's context.
    st122.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st122);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // Nothing stops an add while remove is hidden; adding is always allowed and makes remove
    // visible again.
    st123.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st123);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // The same three-step update as every other sticker block: add, increment, show remove.
    st124.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st124);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // At scale 0.5 the drawn area is a quarter of the layout area; for example, 160x160 becomes
    // 80x80.
    st125.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st125);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // Two back-to-back taps add two views at consecutive indices, for example 5 and 6.
    st126.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st126);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // This click listener is created once in onCreate and reused for every tap on st127.
    st127.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st127);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // If the drawable is larger than sticker_rel, wrap-content measuring caps the view at the
    // container's available size.
    st128.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st128);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // Worked example: count 2, tap st129, count 3; one remove press takes the st129 view off,
    // count returns to 2, and the three earlier stickers remain.
    st129.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st129);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // Only R.drawable.st130 distinguishes this block from the ones around it.
    st130.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st130);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });




    // The listener does not check which stickers already exist, so duplicates of st131 are
    // allowed.
    st131.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st131);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // After this tap count equals the child count minus one, as long as only these listeners add
    // children.
    st132.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st132);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // Each new view is drawn over the ones before it, including earlier st133 copies.
    st133.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st133);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });



    // Adding leaves the image view and its bitmap untouched.
    st134.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st134);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // Trace: count 9 becomes 10, and the st135 view is the eleventh child.
    st135.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st135);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // Touches on the sticker go to that view's own listener; the click listener on button st136
    // handles only taps on the button.
    st136.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st136);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // Adding and removing are the only operations on stickers here, and only the newest sticker
    // can be removed.
    st137.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st137);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // Both factors at 0.5 mean the sticker covers a quarter of its unscaled area on screen.
    st138.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st138);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // The new view's index depends only on count's current value, not on which stickers were
    // removed before.
    st139.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st139);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // After 140 additions, this tap sets count to 139; the view is the 140th child.
    st140.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st140);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });



    // The view is attached with addView(View), so RelativeLayout supplies default parameters and
    // no alignment rules.
    st141.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st141);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // remove reaches this sticker only after every sticker added later has been removed.
    st142.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st142);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // After this method returns, the new ImageView can be reached only as a child of sticker_rel.
    st143.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st143);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
    // count changes by exactly +1 here and by exactly -1 per remove press, which keeps it matched
    // to the child list.
    st144.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st144);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });

    // Last of the 145 sticker buttons; the drawable numbers run from st1 to st145 with none
    // skipped.
    st145.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView 图片IMG = new ImageView(StickerActivity.this);
            图片IMG.setImageResource(R.drawable.st145);
            图片IMG.setOnTouchListener(new MultiTouchListener());
            图片IMG.setScaleX(0.5f);
            图片IMG.setScaleY(0.5f);
            sticker_rel.addView(图片IMG);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    });
	// Removes stickers newest first, using count as the index of the last child.
	remove.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Trace: three stickers give count 2. Presses remove indices 2, 1 and 0; the third
			// press also hides the button and sets count to -1. With count -1 neither branch
			// matches and a press does nothing.
			if(count > 0){
				// Relies on count being a valid child index, which holds while only the add
				// listeners put children into sticker_rel.
				sticker_rel.removeViewAt(count);
				count--;
			}else if(count == 0){
				// The last remaining sticker is at index 0. After removing it the list is empty,
				// so the button is hidden before count returns to -1.
				sticker_rel.removeViewAt(count);
				remove.setVisibility(View.INVISIBLE);
				count--;
			}
		}
	});
	

	
	// Finishes editing by rendering rel into a bitmap and publishing it through the static
	// PhotoEditor.edBitmap.
	done.setOnClickListener(new OnClickListener() {

		@Override
		public void onClick(View v) {
			// With the drawing cache enabled, getDrawingCache renders rel and its children into a
			// bitmap at rel's size, which onCreate set from the scaled photo.
			rel.setDrawingCacheEnabled(true);
			 // The result replaces the bitmap this activity started from. The static field is the
			 // only way the result leaves this activity.
			 PhotoEditor.edBitmap =  Bitmap.createBitmap(rel.getDrawingCache());
			 // Turning the cache off discards it, so the bitmap has to be created from it before
			 // this call.
			 rel.setDrawingCacheEnabled(false);
			 // finish ends this screen; the resulting pause runs onPause and its transition.
			 finish();
		}
	});

	
	
	
	}
	/**
	 * Runs on every pause, including the one caused by finish in done, and sets the animation pair
	 * for that transition.
	 */
	@Override
protected void onPause() {

		super.onPause();

		overridePendingTransition(R.anim.pb_activity_open_scale,
				R.anim.pb_activity_close_translate);

	}
	
	/**
	 * Named inner class that adds an st1 sticker, with the same steps as the anonymous listeners;
	 * as an inner class it reads sticker_rel, count and remove from the enclosing activity.
	 */
	class Sticker1ClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			ImageView 图片IMG = new ImageView(StickerActivity.this);
			图片IMG.setImageResource(R.drawable.st1);
			图片IMG.setOnTouchListener(new MultiTouchListener());
			图片IMG.setScaleX(0.5f);
			图片IMG.setScaleY(0.5f);
			sticker_rel.addView(图片IMG);
			// For the first sticker of the session this moves count from -1 to 0.
			count++;
			remove.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Adds an st2 sticker; onCreate creates a single instance, and the st2 button keeps it for
	 * every tap.
	 */
	class Sticker2ClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			ImageView 图片IMG = new ImageView(StickerActivity.this);
			图片IMG.setImageResource(R.drawable.st2);
			图片IMG.setOnTouchListener(new MultiTouchListener());
			图片IMG.setScaleX(0.5f);
			图片IMG.setScaleY(0.5f);
			sticker_rel.addView(图片IMG);
			// With one sticker already present, count goes from 0 to 1 here, the index of the new
			// view.
			count++;
			remove.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Adds an st3 sticker at half scale and appends it after all existing stickers.
	 */
	class Sticker3ClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			ImageView 图片IMG = new ImageView(StickerActivity.this);
			图片IMG.setImageResource(R.drawable.st3);
			图片IMG.setOnTouchListener(new MultiTouchListener());
			图片IMG.setScaleX(0.5f);
			图片IMG.setScaleY(0.5f);
			sticker_rel.addView(图片IMG);
			count++;
			remove.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Adds an st4 sticker; like the others, each tap builds a new view and a new touch listener.
	 */
	class Sticker4ClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			ImageView 图片IMG = new ImageView(StickerActivity.this);
			图片IMG.setImageResource(R.drawable.st4);
			图片IMG.setOnTouchListener(new MultiTouchListener());
			图片IMG.setScaleX(0.5f);
			图片IMG.setScaleY(0.5f);
			sticker_rel.addView(图片IMG);
			count++;
			remove.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Adds an st5 sticker and keeps count equal to the child count minus one.
	 */
	class Sticker5ClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			ImageView 图片IMG = new ImageView(StickerActivity.this);
			图片IMG.setImageResource(R.drawable.st5);
			图片IMG.setOnTouchListener(new MultiTouchListener());
			图片IMG.setScaleX(0.5f);
			图片IMG.setScaleY(0.5f);
			sticker_rel.addView(图片IMG);
			count++;
			remove.setVisibility(View.VISIBLE);

		}
	}
	
	/**
	 * Adds an st6 sticker; two taps give two views at consecutive indices.
	 */
	class Sticker6ClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			ImageView 图片IMG = new ImageView(StickerActivity.this);
			图片IMG.setImageResource(R.drawable.st6);
			图片IMG.setOnTouchListener(new MultiTouchListener());
			图片IMG.setScaleX(0.5f);
			图片IMG.setScaleY(0.5f);
			sticker_rel.addView(图片IMG);
			count++;
			remove.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Adds an st7 sticker, which remove will take first until a newer one is added.
	 */
	class Sticker7ClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			ImageView 图片IMG = new ImageView(StickerActivity.this);
			图片IMG.setImageResource(R.drawable.st7);
			图片IMG.setOnTouchListener(new MultiTouchListener());
			图片IMG.setScaleX(0.5f);
			图片IMG.setScaleY(0.5f);
			sticker_rel.addView(图片IMG);
			count++;
			remove.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Adds an st8 sticker and makes remove visible again if the list had been emptied.
	 */
	class Sticker8ClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			ImageView 图片IMG = new ImageView(StickerActivity.this);
			图片IMG.setImageResource(R.drawable.st8);
			图片IMG.setOnTouchListener(new MultiTouchListener());
			图片IMG.setScaleX(0.5f);
			图片IMG.setScaleY(0.5f);
			sticker_rel.addView(图片IMG);
			count++;
			remove.setVisibility(View.VISIBLE);

		}
	}
	
	/**
	 * Adds an st9 sticker; the click's View argument is ignored here as in every sticker listener.
	 */
	class Sticker9ClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			ImageView 图片IMG = new ImageView(StickerActivity.this);
			图片IMG.setImageResource(R.drawable.st9);
			图片IMG.setOnTouchListener(new MultiTouchListener());
			图片IMG.setScaleX(0.5f);
			图片IMG.setScaleY(0.5f);
			sticker_rel.addView(图片IMG);
			count++;
			remove.setVisibility(View.VISIBLE);
		}
	}
	 // Fits the bitmap to the screen width or the remaining height (screen height minus headerHeight), keeping its aspect ratio
	 Bitmap resizeBitmap(Bitmap bitmap,int headerHeight){
			// The metrics are read on each call, so the fit follows the screen's current width and
			// height in pixels.
			DisplayMetrics metrics=new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			float w;
			float h;

			
				// The full screen width is available; only the height is reduced, by headerHeight.
				w=metrics.widthPixels;
				// headerHeight is taken off the screen height to leave room for other content.
				// With a 1080x1920 screen and the default headerHeight of 102, the space is 1080
				// wide by 1818 high.
				h=metrics.heightPixels-headerHeight;

			float mywidth ;
			float myheight;
			if(isNetworkAvailable()){
			 mywidth = bitmap.getWidth();
			 myheight = bitmap.getHeight();}
			else
			{ mywidth = bitmap.getWidth();
			 myheight = bitmap.getHeight(); }
			// Width-to-height ratio of the source: 2000x1500 gives 1.333. A bitmap with zero
			// height would make this ratio infinite.
			float fmywidth = mywidth / myheight;
			float finalWidth=w;
			float finalHeight=h;
			
			// The inverse ratio, height over width: 0.75 for the same 2000x1500 bitmap.
			float fmyheight=myheight/mywidth;
			
			
			// Width is checked first. A bitmap wider than the space is fitted to the full width,
			// and to the height after all if it is then still taller. Example on 1080x1818:
			// 2000x1500 becomes 1080 x (1080*0.75) = 1080x810.
			if(mywidth > w)
			{
				finalWidth=w;
				finalHeight=w * fmyheight;
				
			}
			else if (myheight>h)
			{
				
				// Reached only when the width fits but the height overflows. On a 1080x1818 area,
				// 900x2400 has width ratio 0.375, giving 1818*0.375 = 681.75 by 1818.
				finalWidth=h * fmywidth ;
				finalHeight=h;
				
			}
			else if(fmywidth>0.75f){
				// Fits both ways with a width ratio above 0.75, so it is scaled, up if needed, to
				// the full width: 800x600 becomes 1080x810, and 600x700 (ratio 0.857) becomes
				// 1080x1260.
				finalWidth=w;
				finalHeight=w * fmyheight;
				
			}
			else if (fmyheight>1.5f){
				// Fits both ways but is more than 1.5 times as tall as wide, so it is fitted to
				// the height: 400x800 gives 1818*0.5 = 909 by 1818.
				finalWidth=h * fmywidth ;
				finalHeight=h;
				
			}
			else
			{
				
				// The remaining fitting shapes are between 1.333 and 1.5 times as tall as wide and
				// are fitted to the width: 600x850 gives 1080 by 1080*1.4167 = 1530.
				finalWidth=w;
				finalHeight=w * fmyheight;
				
			}
			// Final guard for any width fit that came out too tall. For example, 1200x2100 first
			// becomes 1080x1890; since 1890 > 1818, it is refitted to 1818*0.5714 = 1038.86 by
			// 1818.
			if (finalHeight > h)
			{
				finalWidth=h * fmywidth ;
				finalHeight=h;
			}
			// The casts truncate toward zero, so 1038.86 becomes 1038. Filtering is off, so pixels
			// are sampled without smoothing. A size that truncates to 0 or below, such as when
			// headerHeight is at least the screen height, makes createScaledBitmap throw
			// IllegalArgumentException.
			return Bitmap.createScaledBitmap(bitmap, (int)finalWidth, (int)finalHeight, false);
		}
	 /**
	  * Returns true only when an active network exists and reports itself connected.
	  */
	 private boolean isNetworkAvailable() {
			   ConnectivityManager connectivityManager 
			         = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			   // getActiveNetworkInfo returns null when there is no default network, which is why
			   // null is checked before isConnected. The call needs the ACCESS_NETWORK_STATE
			   // permission.
			   NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
			   return activeNetworkInfo != null && activeNetworkInfo.isConnected();
			}
	 /**
	  * Adds nothing beyond the superclass behaviour.
	  */
	 @Override
	 protected void onResume() {
			super.onResume();
		}
	 
}
