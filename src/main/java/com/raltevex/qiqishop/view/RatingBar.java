/*
 * Shows a row of identical star images: the constructor reads size, drawable, count and spacing
 * from XML attributes and adds that many stars. setStar later clears the row and rebuilds it using
 * the current size and drawable.
 */
package com.raltevex.qiqishop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltevex.qiqishop.R;

public class RatingBar extends LinearLayout {
	
	private final int startNum; //星星个数
	private float starImageSize; //星星图片的大小
	private Drawable starFillDrawable; //星星可点亮部分的drawable
	private int orientationSpacing; //星星间间隔
	private OnRatingChangeListener onRatingChangeListener;
	
    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
		this.onRatingChangeListener = onRatingChangeListener;
	} 
    
	/**
	 * Only stars built afterwards use the new value, so it shows after the next setStar call.
	 */
	public void setStarFillDrawable(Drawable starFillDrawable) {
		this.starFillDrawable = starFillDrawable;
	}
	
    
	public void setStarImageSize(float starImageSize) {
		this.starImageSize = starImageSize;
	}

	public RatingBar(Context context,AttributeSet attrs) {
		super(context,attrs);
		setOrientation(LinearLayout.HORIZONTAL);
		//获取自定义属性值
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
		// Attributes are read by position, so indices 0 to 3 must match the styleable's declared
		// order. Defaults are size 20, no stars and 10 pixels spacing.
		starImageSize = mTypedArray.getDimension(0, 20);
		starFillDrawable = mTypedArray.getDrawable(1);
		startNum = mTypedArray.getInteger(2, 0);
		orientationSpacing = mTypedArray.getDimensionPixelOffset(3, 10);
		mTypedArray.recycle();
		for(int i = 0;i<startNum;i++){
			ImageView imageView = getStarImageView(getContext());
			addView(imageView);
		}
	}
		
	/**
	 * 得到每个item的View
	 */
	private ImageView getStarImageView(Context context){
		ImageView imageView = new ImageView(context);
	    // The float size is rounded, so 20.6 gives a 21 by 21 box.
	    ViewGroup.LayoutParams para = new ViewGroup.LayoutParams(Math.round(starImageSize),Math.round(starImageSize)); //设置item view的宽高
	    imageView.setLayoutParams(para);
	    // Each star is padded on both sides, so a spacing of 10 leaves 20 pixels between
	    // neighbours.
	    imageView.setPadding(orientationSpacing, 0, orientationSpacing, 0);
	    imageView.setImageDrawable(starFillDrawable); //设置imageView显示可点亮星的drawable
	    imageView.setMaxWidth(25);
	    imageView.setMaxHeight(25);
	    return imageView;
	}
	
	public void setStar(float s){
		this.removeAllViews();
        // The loop runs while i is below s, so a fractional value rounds up: 3.5 yields 4 stars.
        // Zero or a negative value leaves the row empty.
        for(int i = 0;i<s;i++){  
			ImageView imageView = getStarImageView(getContext());
			addView(imageView);
        }
	}
	
	public interface OnRatingChangeListener{
		void onRatingChange(int star);
	}
}
