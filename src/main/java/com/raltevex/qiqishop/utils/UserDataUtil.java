/*
 * Reads the logged-in user, the cart count and the location from one shared FileCache under fixed
 * keys. It also offers small helpers that format prices, round to int and map pay titles to codes.
 */
package com.raltevex.qiqishop.utils;

import android.content.Context;
import android.text.TextUtils;

import com.common.library.utils.FileCache;
import com.raltevex.qiqishop.model.entity.LocationData;
import com.raltevex.qiqishop.model.entity.user.UserPro;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Note：个人数据操作类
 */

public class UserDataUtil {
    /**
     * Created from the first context passed in and reused by every reader after that.
     */
    static FileCache mFileCache;
    //获取文件存储器
    public static FileCache getmFileCache(Context context) {
        if (mFileCache == null) {
            mFileCache = FileCache.get(context);
            return mFileCache;
        } else {
            return mFileCache;
        }
    }

    public static UserPro getUser(Context context){
        getmFileCache(context);
        UserPro userPro = (UserPro) mFileCache.getAsObject("LOGIN_USER_DATA");
        return userPro;
    }

    /**
     * Always gives two decimals: 3.456 gives "3.46" and 5 gives "5.00".
     */
    public static String getGoodsFormPeice(double countPrice){
        DecimalFormat fnum  = new DecimalFormat("#0.00");
        String countPriceFrom =  fnum.format(countPrice);
        return countPriceFrom;
    }
    public static int getInt(double number)
    {
        //四舍五入
        BigDecimal bd = new BigDecimal(number);
        // HALF_UP rounds ties away from zero: 2.5 gives 3, -2.5 gives -3, 2.4 gives 2. A result
        // outside int range makes parseInt throw NumberFormatException.
        BigDecimal bd1 = bd.setScale(0,BigDecimal.ROUND_HALF_UP);
        return Integer.parseInt(bd1.toString());
    }

    public static String getGoodsCarNumber(Context context) {
        getmFileCache(context);
        String goodsCarNumber = mFileCache.getAsString("GOODS_CAR_NUMBER");
        return goodsCarNumber;
    }

    public static LocationData getLocationData(Context context){
        getmFileCache(context);
        LocationData locationData = (LocationData) mFileCache.getAsObject("BDLOCATION_DATA");
        return locationData;
    }

    public static String getPayType(String payTitle){
        // Null, empty or any unlisted title falls through to "offline"; the match is exact, so
        // "微信支付" gives "wxpay".
        String payType="offline";
        if(!TextUtils.isEmpty(payTitle) && payTitle.equals("线下支付")){
            payType = "offline";
        }else if(!TextUtils.isEmpty(payTitle) && payTitle.equals("微信支付")){
            payType = "wxpay";
        }else if(!TextUtils.isEmpty(payTitle) && payTitle.equals("余额支付")){
            payType = "money";
        }else if(!TextUtils.isEmpty(payTitle) && payTitle.equals("支付宝支付")){
            payType = "alipay";
        }else if(!TextUtils.isEmpty(payTitle) && payTitle.equals("分享币支付")){
            payType = "sharecoin";
        }else{
            payType = "offline";
        }
        return payType;
    }
}
