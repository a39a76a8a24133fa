package com.common.library.utils;

import android.content.Context;

import com.common.library.view.loading.SpotsDialog;

/**
 * Holds one shared dialog; each Show call replaces the reference without dismissing the previous
 * one, so only the latest dialog can be closed by DismissDialogLiading.
 */
public class DialogUtil {
    private static SpotsDialog spotsDialog;
    /**
     * 展示加载中的动画
     * @param context
     * @param iscanceled 能否取消
     */
    public static void ShowDialogLiading(Context context,boolean iscanceled){
     spotsDialog=new SpotsDialog(context,"加载中...",iscanceled);
     spotsDialog.show();
    }
    /**
     * 展示加载中的动画,自定义文字
     * @param context
     * @param iscanceled 能否取消
     * @param loadingTitle 加载的文字
     */
    public static void ShowDialogLiading(Context context,boolean iscanceled,String loadingTitle){
        spotsDialog=new SpotsDialog(context,loadingTitle,iscanceled);
        spotsDialog.show();
    }
    /**
     * 关闭加载中的动画
     */
    public static void DismissDialogLiading(){
      // Does nothing when no dialog has been shown yet.
      if(spotsDialog!=null){
         spotsDialog.dismiss();
      }
    }

    /**
     * 上传图片时展示的动画
     * @param context
     * @param iscanceled 能否取消
     */
    public static void ShowDialogUploadImg(Context context,boolean iscanceled){
        spotsDialog=new SpotsDialog(context,"图片上传中...",iscanceled);
        spotsDialog.show();
    }
}
