/*
 * Declares the HTTP endpoints as a Retrofit interface; the relative paths are resolved against the
 * base URL that RestApi was given. Each method returns an RxJava2 Observable whose body Gson
 * parses into the named model class. The call runs when the Observable is subscribed. GET methods
 * send their map as query pairs through @QueryMap. Methods marked @FormUrlEncoded send it as a
 * form body through @FieldMap. The maps are the kind NetParamBuilder produces.
 */
package com.eltalio.etuoke.api;

import com.eltalio.etuoke.model.AppGlobalConfig;
import com.eltalio.etuoke.model.AppUserInfo;
import com.eltalio.etuoke.model.Article;
import com.eltalio.etuoke.model.ArticleFavorite;
import com.eltalio.etuoke.model.ArticleUpdateAny;
import com.eltalio.etuoke.model.BaseArticle;
import com.eltalio.etuoke.model.BaseColumn;
import com.eltalio.etuoke.model.BaseLiveComment;
import com.eltalio.etuoke.model.BaseLiveContent;
import com.eltalio.etuoke.model.BaseMyComment;
import com.eltalio.etuoke.model.BaseNewsTab;
import com.eltalio.etuoke.model.BasePeopleVoice;
import com.eltalio.etuoke.model.BaseSunColumn;
import com.eltalio.etuoke.model.PeopleVoice;
import com.eltalio.etuoke.model.TvLiveInfo;
import com.eltalio.etuoke.model.UploadImg;
import com.eltalio.etuoke.model.YunAppStartConfig;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface UserService {
    /**
     * 获取栏目
     *
     */
    @GET("api/getColumns")
    Observable<BaseColumn> getColumnList(@QueryMap HashMap<String, Object> params);

    /**
     * 获取子栏目
     *
     */
    @GET("api/getSunColumnList")
    Observable<BaseSunColumn> getSunColumnList(@QueryMap HashMap<String, Object> params);

    /**
     * 获取子栏目--------
     *
     */
    @GET("api/getSubColumns")
    Observable<BaseNewsTab> getSubNewsColumns(@QueryMap HashMap<String, Object> params);

    /**
     * 获取子栏目(文章格式)
     *
     */
    @GET("api/getSubColumns")
    Observable<BaseArticle> getSubColumns(@QueryMap HashMap<String, Object> params);

    /**
     * 获取文章列表
     *
     *
     */
    @GET("api/getArticles")
    Observable<BaseArticle> getArticleList(@QueryMap HashMap<String, Object> params);



    /**
     * 获取子文章列表
     *
     *
     */
    @GET("api/getSubArticles")
    Observable<BaseArticle> getSubArticles(@QueryMap HashMap<String, Object> params);


    /**
     * 获取是否收藏
     *
     */
    @POST("api/isFavoriteArticle")
    Observable<ArticleFavorite> articleFavoriteStatus(@QueryMap HashMap<String, Object> params);


    /**
     * 改变收藏状态
     *
     */
    @GET("api/favoriteArticle")
    Observable<ArticleFavorite> changeArticleFavStatus(@QueryMap HashMap<String, Object> params);


    /**
     * 获取文章详情
     *
     */
    @GET("api/getArticle")
    Observable<Article> getArticleDetail(@QueryMap HashMap<String, Object> params);

    /**
     * 获取平台设置
     *
     */
    @GET("api/getSiteConfig")
    Observable<AppGlobalConfig> getSiteConfig(@QueryMap HashMap<String, Object> params);

    /**
     * 登录注册验证码验证
     *
     */
    @FormUrlEncoded
    @POST("api/getSMSCode")
    Observable<AppUserInfo> sendSMS(@FieldMap HashMap<String, Object> params);

    /**
     * 登录
     *
     */
    @FormUrlEncoded
    @POST("api/loginEx")
    Observable<AppUserInfo> loginWeb(@FieldMap HashMap<String, Object> params);


    /**
     * 第三方登录
     *
     */
    @FormUrlEncoded
    @POST("api/loginByOtherEx")
    Observable<AppUserInfo> loginOther(@FieldMap HashMap<String, Object> params);


    /**
     * 注册
     *
     */
    @FormUrlEncoded
    @POST("api/registerEx")
    Observable<AppUserInfo> registerUser(@FieldMap HashMap<String, Object> params);

    /**
     * 忘记密码
     *
     */
    @FormUrlEncoded
    @POST("api/forgetPassword")
    Observable<AppUserInfo> forgetPasswordWeb(@FieldMap HashMap<String, Object> params);

    /**
     * 获取APP启动配置
     *
     */
    @GET("api/getConfig")
    Observable<YunAppStartConfig> getAppStartConfig(@QueryMap HashMap<String, Object> params);


    /**
     * 修改web修改用户信息
     *
     */
    @FormUrlEncoded
    @POST("api/modifyUserInfoWeb")
    Observable<AppUserInfo> modifyUserInfo(@FieldMap HashMap<String, Object> params);


    /**
     * 用户上传图片
     */
    @Multipart
    @POST("api/uploadFile?sid=1&dir=user")
    Observable<UploadImg> uploadImg(@Part MultipartBody.Part file);


    /**
     * 获取我的收藏列表
     */
    @GET("api/getMyFavoriteArticle")
    Observable<BaseArticle> getMyFavoriteArticle(@QueryMap HashMap<String, Object> params);


    /**
     * 更新文章事件
     */
    @FormUrlEncoded
    @POST("api/event")
    Observable<ArticleUpdateAny> updateArticleAny(@FieldMap HashMap<String, Object> params);


    /**
     * 更新文章评论
     */
    @FormUrlEncoded
    @POST("api/submitComment")
    Observable<ArticleUpdateAny> updateArticleComment(@FieldMap HashMap<String, Object> params);



    /**
     * 获取评论
     */
    @GET("api/getMyComment")
    Observable<BaseMyComment> getMyComments(@QueryMap HashMap<String, Object> params);


    /**
     * 获取来信数据
     */
    @GET("clue/getClues")
    Observable<BasePeopleVoice> fetchPeopleVoiceList(@QueryMap HashMap<String, Object> params);


    /**
     * 获取单条来信数据
     */
    @GET("clue/getClue")
    Observable<PeopleVoice> fetchPeopleVoice(@QueryMap HashMap<String, Object> params);

    /**
     * 获取live主题
     */
    @GET("live/getLiveTopic")
    Observable<TvLiveInfo> getLiveInfo(@QueryMap HashMap<String, Object> params);

    /**
     * 获取live内容列表
     */
    @GET("live/getLiveContents")
    Observable<BaseLiveContent> getLiveContents(@QueryMap HashMap<String, Object> params);

    /**
     * 获取live评论列表
     */
    @GET("live/getLiveComments")
    Observable<BaseLiveComment> getLiveComments(@QueryMap HashMap<String, Object> params);


    /**
     * live点赞
     */
    @FormUrlEncoded
    @POST("live/event")
    Observable<TvLiveInfo> clickPraise (@FieldMap HashMap<String, Object> params);


    /**
     * 更新Live文章评论
     */
    @FormUrlEncoded
    @POST("live/comment")
    Observable<ArticleUpdateAny> updateLiveArticleComment(@FieldMap HashMap<String, Object> params);


    /**
     * 更新Live文章事件
     */
    @FormUrlEncoded
    @POST("live/event")
    Observable<ArticleUpdateAny> updateLiveArticleAny(@FieldMap HashMap<String, Object> params);

    /**
     * As with the other GET methods, each map entry becomes a query pair on the request URL.
     */
    @GET("")
    io.reactivex.Observable configKefu(@QueryMap HashMap<String, Object> params);

}
