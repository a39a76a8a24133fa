/*
 * Launch screen that on first run shows four swipeable guide pages and otherwise plays a
 * one-second zoom on a start image. A cached GuidePage object records that the guide was shown,
 * and it is written as soon as the guide appears. Both paths end in startActivity, which opens
 * MainActivity only while a network is connected and otherwise shows a toast and stays on this
 * screen.
 */
package com.raltevex.qiqishop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.common.library.utils.FileCache;
import com.common.library.utils.NetworkHelper;
import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.model.entity.home.GuidePage;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity {

	private ImageView iv_start;// 开机画面
	private ViewPager viewpager;
	private List<View> pageList = new ArrayList<View>();

	private FileCache mFileCache;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mFileCache = FileCache.get(this);

		// The title feature has to be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);

		iv_start = (ImageView) findViewById(R.id.iv_start);
		viewpager = (ViewPager) findViewById(R.id.viewpager);

		// 初始化 轮播引导图
		pageList.add(getLayoutInflater().inflate(R.layout.guide_layout1, null));
		pageList.add(getLayoutInflater().inflate(R.layout.guide_layout2, null));
		pageList.add(getLayoutInflater().inflate(R.layout.guide_layout3, null));
		pageList.add(getLayoutInflater().inflate(R.layout.guide_layout4, null));

		// A missing cache entry means first launch, so the guide pager is shown and the start
		// image hidden.
		GuidePage guidePage = (GuidePage) mFileCache.getAsObject("GuidePage");
		if (guidePage == null) {
			viewpager.setVisibility(View.VISIBLE);
			iv_start.setVisibility(View.GONE);
			addDate();
		} else {
			viewpager.setVisibility(View.GONE);
			iv_start.setVisibility(View.VISIBLE);
			initImage();
		}

	}

	/**
	 * 非首次启动 开机画面动画
	 */
	private void initImage() {
		iv_start.setImageResource(R.mipmap.start);

		// Scales from 100% to 120% around the image centre, since both pivots are half of its own
		// size.
		ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		// Keeps the enlarged last frame so the image does not snap back before the next screen
		// opens.
		scaleAnim.setFillAfter(true);
		scaleAnim.setDuration(1000l);

		scaleAnim.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				// When offline, the toast appears once and this screen stays up with nothing
				// retrying.
				startActivity();
			}
		});

		iv_start.startAnimation(scaleAnim);
	}

	/**
	 * Pages are the prebuilt views in pageList and serve as their own keys, which is why
	 * isViewFromObject compares identity.
	 */
	PagerAdapter pagerAdapter = new PagerAdapter() {

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public int getCount() {
			return pageList.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(pageList.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(pageList.get(position));
			return pageList.get(position);
		}

	};

	/**
	 * 首次启动 引导缓存
	 */
	private void addDate() {
		// The flag is cached before the user finishes the guide, so a later launch skips the guide
		// even if this run was left early.
		GuidePage guidePage = new GuidePage();
		guidePage.setIsShow(true);
		mFileCache.put("GuidePage", guidePage);

		viewpager = (ViewPager) findViewById(R.id.viewpager);
		viewpager.setAdapter(pagerAdapter);
		viewpager.addOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Index 3 is the last of the four pages, and only tapping it leaves the guide; the
				// click listener is set again each time that page is selected.
				if (position == 3) {
					pageList.get(position).setOnClickListener(
							new OnClickListener() {
								@Override
								public void onClick(View view) {
									startActivity();
								}
							});
				}

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}

		});

	}

	private void startActivity() {
		// Connectivity is checked through DeviceConfig's static context rather than this activity.
		boolean status = NetworkHelper.isNetworkConnected(DeviceConfig.context);

		if (status) {
			Intent intent = new Intent(SplashActivity.this, MainActivity.class);
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			// Finishing removes the splash from the back stack, so Back from MainActivity does not
			// return here.
			finish();
		} else {
			ToastUtil.TextToast(SplashActivity.this, "网络异常");
		}
	}

}
