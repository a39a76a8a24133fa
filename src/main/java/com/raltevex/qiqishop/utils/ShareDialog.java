/*
 * Shows a share sheet anchored to the bottom and passes the chosen platform to the Umeng
 * ShareAction. show() copies the title, content, URL and image from a ShareInfo and prepares the
 * media. That media is a UMWeb card when the URL is non-empty, else a bare UMImage. A click on a
 * platform row runs share(), which first checks that the matching client app is installed and then
 * shares through umShareListener. Any click, including the cancel row, cancels the dialog
 * afterwards. On success, the listener given to show() is told through onResult().
 */
package com.raltevex.qiqishop.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.model.entity.share.ShareInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.ByteArrayOutputStream;

public class ShareDialog implements View.OnClickListener {

	/**
	 * Must be an Activity by the time a platform is chosen, because share() casts it to build the
	 * ShareAction.
	 */
	private Context mContext;

	private Dialog dialog;
	private View contentView;
	private TextView tvWechat, tvWechatfriend, tvQq, tvQzone, tvWeibo, tvCancel;

	private IWXAPI iwxapi;

	/**
	 * Edge length in pixels of the square thumbnail that shareWeChat() scales the image to.
	 */
	private static final int THUMB_SIZE = 150;

	private String url;
	/**
	 * Read only by shareWeChat(); when it is null that path sends text instead of an image.
	 */
	private Drawable img;
	private String title, content;

	private String postsid;

	private ShareInfo mShareInfo;
	private ShareListener mShareListener;
	
	/**
	 * Null after a show() with an empty URL, which makes share() fall back to umImage.
	 */
	private UMWeb mUMWeb;
	
	private UMImage umImage;

	public ShareDialog(Context context) {
		this.mContext = context;

		// The dialog and content view must exist before the views are looked up and their
		// listeners attached, so this order matters.
		loadViewLayout();
		findAllViewById();
		initData();
		setListener();
		processLogic();

		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
		}
	}

	private void loadViewLayout() {
		dialog = new Dialog(mContext, R.style.CustomDialog);
		contentView = View.inflate(mContext, R.layout.dialog_share, null);
		dialog.setContentView(contentView);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.BOTTOM;
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
	}

	private void findAllViewById() {
		tvWechat = (TextView) contentView.findViewById(R.id.tv_wechat);
		tvWechatfriend = (TextView) contentView
				.findViewById(R.id.tv_wechatfriend);
		tvQq = (TextView) contentView.findViewById(R.id.tv_qq);
		tvQzone = (TextView) contentView.findViewById(R.id.tv_qzone);
		tvWeibo = (TextView) contentView.findViewById(R.id.tv_weibo);
		tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
	}

	private void initData() {
	}

	private void setListener() {
		tvWechat.setOnClickListener(this);
		tvWechatfriend.setOnClickListener(this);
		tvQq.setOnClickListener(this);
		tvQzone.setOnClickListener(this);
		tvWeibo.setOnClickListener(this);
		tvCancel.setOnClickListener(this);
	}

	private void processLogic() {

	}

	public void show(ShareInfo posts, Drawable img, ShareListener
			mShareListener) {
		//分享成功的监听事件
		this.mShareListener = mShareListener;

		title = posts.getTitle();
		content = posts.getContent();
		url = posts.getUrl();
		this.img = img;

		// A remote image address is used when there is one; otherwise the launcher icon is the
		// thumbnail.
		if (!TextUtils.isEmpty(posts.getImage())){
			umImage = new UMImage(mContext, posts.getImage());
		}else {
			umImage = new UMImage(mContext, R.mipmap.ic_launcher);
		}

		// The web card is built only for a non-empty URL; otherwise share() sends the image alone.
		if (!TextUtils.isEmpty(url)){
			//初始化UMWeb插件
			mUMWeb = new UMWeb(url);
			mUMWeb.setTitle(title);
			mUMWeb.setThumb(umImage);
			if (!TextUtils.isEmpty(content)) {
				mUMWeb.setDescription(content);
			} else {
				// An empty description is replaced by spaces, so the card always carries a
				// non-empty description.
				mUMWeb.setDescription("    ");
			}
		} else {
			mUMWeb = null;
		}

		dialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_wechat:
			share(SHARE_MEDIA.WEIXIN);
			break;
		case R.id.tv_wechatfriend:
			share(SHARE_MEDIA.WEIXIN_CIRCLE);
			break;
		case R.id.tv_qq:
			share(SHARE_MEDIA.QQ);
			break;

		case R.id.tv_qzone:
			share(SHARE_MEDIA.QZONE);
			break;

		case R.id.tv_weibo:
			share(SHARE_MEDIA.SINA);
			break;
		}
		// Runs for every id, so the cancel row only closes the dialog, and a platform row closes
		// it after share() has been started.
		dialog.cancel();
	}

	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA share_media) {
		}

		@Override
		public void onResult(SHARE_MEDIA share_media) {
			ToastUtil.TextToast(mContext,"分享成功");
			// Assumes a listener was given to show() or setmShareListener(), because it is called
			// here without a null check.
			mShareListener.onResult();
		}

		@Override
		public void onError(SHARE_MEDIA share_media, Throwable throwable) {
			ToastUtil.TextToast(mContext,"分享失败"+share_media);
		}

		@Override
		public void onCancel(SHARE_MEDIA share_media) {
			ToastUtil.TextToast(mContext,"分享取消");
		}
	};

	private void share(SHARE_MEDIA type){
		// Each branch checks for the installed client of its platform, and QZONE reuses the QQ
		// check. A type outside these four leaves isshare false and message empty, so nothing
		// happens.
		boolean isshare = false;
		String message = "";
		if (SHARE_MEDIA.SINA == type){
			isshare = StringUtils.isWEIBOClientAvailable(mContext);
			message = "请安装微博客户端";
		}else if (SHARE_MEDIA.WEIXIN == type || type == SHARE_MEDIA.WEIXIN_CIRCLE){
			isshare = StringUtils.isWeixinAvilible(mContext);
			message = "请安装微信客户端";
		}else if (SHARE_MEDIA.QQ == type){
			isshare = StringUtils.isQQClientAvailable(mContext);
			message = "请安装qq客户端";
		}else if (SHARE_MEDIA.QZONE == type){
			isshare = StringUtils.isQQClientAvailable(mContext);
			message = "请安装qq客户端";
		}

		if(isshare){
			ShareAction action = new ShareAction((Activity) mContext)
					.setPlatform(type)
					.setCallback(umShareListener);
			// Sends the web card when the last show() had a URL, otherwise the image alone.
			if (mUMWeb != null) {
				action.withMedia(mUMWeb);
			} else {
				action.withMedia(umImage);
			}
			action.share();
		}else{
			if (!TextUtils.isEmpty(message)){
				ToastUtil.TextToast(mContext, message);
			}
		}
	}

	/**
	 * 分享到微信朋友或朋友圈
	 *
	 * @param type 0为好友，1为朋友圈
	 */
	private void shareWeChat(int type) {
		SendMessageToWX.Req req = new SendMessageToWX.Req();

		WXMediaMessage msg = new WXMediaMessage();

		msg.title = title;
		msg.description = content;

		// Without a drawable the message falls back to a text object; the transaction prefix
		// records which kind was sent.
		if (img == null) {
			req.transaction = "text" + System.currentTimeMillis();
			WXTextObject textObj = new WXTextObject();
			textObj.text = content;
			msg.mediaObject = textObj;
		} else {
			req.transaction = "img" + System.currentTimeMillis();
			// Assumes img is a BitmapDrawable. The full bitmap goes into the image object, and a
			// 150x150 copy becomes the thumbnail bytes.
			Bitmap bmp = ((BitmapDrawable) img).getBitmap();
			WXImageObject imgObj = new WXImageObject(bmp);
			msg.mediaObject = imgObj;
			Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
			// Passing true recycles the scaled bitmap once it has been encoded.
			msg.thumbData = bmpToByteArray(thumbBmp, true);
		}

		req.message = msg;
		// A type of 0 targets a chat session; any other value targets the timeline.
		req.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession :
				SendMessageToWX.Req.WXSceneTimeline;
		iwxapi.sendReq(req);
	}

	public byte[] bmpToByteArray(final Bitmap bmp, final boolean
			needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// Recycling comes only after compress has written every byte to output, so the returned
		// array is not affected by it.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			bmp.recycle();
		}

		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public ShareListener getmShareListener() {
		return mShareListener;
	}

	public void setmShareListener(ShareListener mShareListener) {
		this.mShareListener = mShareListener;
	}

	/**
	 * Callback fired when the Umeng share reports success.
	 */
	public interface ShareListener{
		void onResult();
	}
}
