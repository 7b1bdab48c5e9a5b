/*
 * Saves a student's profile fields, and uploads an image along with them when a file exists at the
 * given path. That choice is made before the network check: an existing file sends a multipart
 * request with the map plus a file part, and otherwise only the map is sent. Both branches run on
 * the IO scheduler and deliver on the main thread. Both treat recode 0 as success and recode 1 as
 * a server error.
 */
package com.velvevel.xuebang.netlib.model;

import com.velvevel.xuebang.bean.BaseBean;
import com.velvevel.xuebang.netlib.base.BaseModel;
import com.velvevel.xuebang.netlib.base.BasePresenter;
import com.velvevel.xuebang.page.base.BaseApplication;
import com.velvevel.xuebang.untils.NetWorkUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditStuNewImpl extends BaseModel<BaseBean> {

    public static EditStuNewImpl getEditStuNewImpl() {
        return EditStuNewImplSinglet.editStuNewImpl;
    }

    public void   editStuNew(Map<String, String> map, String imgp, final BasePresenter<BaseBean> callBack, final int tag){

        // A null path is replaced before new File is called, because new File throws on a null
        // string.
        String imgPath = "";
        if(imgp == null){
            imgPath = "";
        }else{
            imgPath = imgp;
        }
        File file = new File(imgPath);

        if(NetWorkUtils.isNetworkConnected(BaseApplication.context)){
            if(file.exists()){
                Map<String, RequestBody> requestImgMap = new HashMap<>();
                // The whole file becomes the part body, typed as multipart/form-data rather than
                // by its image type.
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // When this key is placed in a form-data name header, its quotes close the name
                // and append a filename; for photo.jpg, the key is file"; filename="photo.jpg.
                requestImgMap.put("file\"; filename=\"" + file.getName(), requestFile);
                urlAddressService.editStuNewsWithPic(map,requestImgMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseBean>() {
                            @Override
                            public void onCompleted() {

                                callBack.requestComplete(tag);
                            }

                            @Override
                            public void onError(Throwable e) {
                                loadDataError(e instanceof HttpException ? ((HttpException)e).code() : 0,callBack,tag);
                            }

                            @Override
                            public void onNext(BaseBean baseBean) {
                                // Only recode 0 and 1 reach the presenter; any other value sends
                                // neither success nor error before requestComplete.
                                if(baseBean.getRecode() == 0){
                                    callBack.requestSuccess(baseBean,tag);
                                }else if(baseBean.getRecode()==1){
                                    callBack.requestError(baseBean.getErrmsg(),tag);
                                }
                            }
                        });
            }else {
                // This map-only path is taken whenever no file exists at imgPath, including when
                // imgp was null.
                urlAddressService.editStu(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseBean>() {
                            @Override
                            public void onCompleted() {

                                callBack.requestComplete(tag);
                            }

                            @Override
                            public void onError(Throwable e) {
                                loadDataError(e instanceof HttpException ? ((HttpException)e).code() : 0,callBack,tag);
                            }

                            @Override
                            public void onNext(BaseBean baseBean) {
                                if(baseBean.getRecode() == 0){
                                    callBack.requestSuccess(baseBean,tag);
                                }else if(baseBean.getRecode()==1){
                                    callBack.requestError(baseBean.getErrmsg(),tag);
                                }
                            }
                        });
            }

        }else {
            callBack.requestError("当前网络异常,请检查网络!",tag);
        }
    }




    private static  class EditStuNewImplSinglet{
        private static  final  EditStuNewImpl editStuNewImpl=new EditStuNewImpl();
    }
}
