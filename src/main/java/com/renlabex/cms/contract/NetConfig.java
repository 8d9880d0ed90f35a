/*
 * Collects the HTTP endpoint addresses the app calls, as string fields grouped by feature into
 * static nested classes that hold nothing but fields. Values come in two forms. Some are absolute
 * URLs, either written out in full or built by joining one of the outer base addresses with a
 * path. Others are host-less relative paths that a caller must resolve against some base before
 * use. Most fields are compile-time constants that Java copies into every class reading them,
 * while the non-final fields can be reassigned at run time and are read live.
 */
package com.renlabex.cms.contract;

/**
 * Has no methods and no instance state; every value is reached by class name, for example
 * NetConfig.Pay.ORDER_PAY_URL.
 */
public class NetConfig {
    //测试
    public static final String BASE_URL = "http://feedapi-test.app.example/";// 接口A基础IP地址-测试

    /**
     * Read once from the system property app.server.url when NetConfig is initialized, falling
     * back to the given address when the property is absent. Setting the property after that point
     * does not change this field. Because the value comes from a method call, it is not a
     * compile-time constant and is not copied into other classes.
     */
    public static final String APP_SERVER_URL = System.getProperty("app.server.url", "https://api.example/");

    /**
     * Only Home.HOME_BANNER_DATA_URL is built from this field. Novel's two reward addresses spell
     * out the same host literally, so changing this field leaves them as they are.
     */
    public static final String HOME_BANNER_BASE_URL = "https://bs-test.app.example/";

    /**
     * Works like APP_SERVER_URL but uses the property baidu.server.url. It is the only base here
     * whose default points at the host the Baidu group's paths belong to.
     */
    public static final String BASE_BAIDU_URL = System.getProperty("baidu.server.url", "https://aip.baidubce.com/");

    /**
     * Nothing in this class is built from this field. Other.URL_EVENT repeats the same host as a
     * literal, so the two have to be edited together.
     */
    public static final String URL_REPORT_BASE = "http://report-test.app.example/";//上报-测试

    /**
     * Prefix of Pay.ORDER_PAY_URL and Pay.COIN_CONVERT_MEMBER_URL, which are joined to it at
     * compile time.
     */
    public static final String URL_PAY_BASE = "http://pay-test.app.example/";//支付-测试

    public static final String URL_PAY_NOTES_BASE = "http://h5-test.app.example/";//积分消费说明-测试

    public static final String URL_USER_BASE = "https://api-test.app.example/";//用户信息-测试

    /**
     * Mixes absolute addresses with host-less paths, so a caller must know which kind each field
     * holds before sending a request with it.
     */
    public static class Novel {//小说
        /**
         * Package-private and non-final, so only code in this package can reassign it. Nothing in
         * this class reads it.
         */
        static String BASE_NOVEL_URL =  "";
        public static final String NOVEL_INIT_URL = BASE_URL + "app/v1/novel/info";
        /**
         * Written out in full rather than derived from HOME_BANNER_BASE_URL, as is the next field.
         */
        public static final String NOVEL_REWARD_URL =  "https://bs-test.app.example/v1/coin/record/call";//激励视频;
        public static final String NOVEL_REWARD_NUM_URL =  "https://bs-test.app.example/v1/coin/count";//激励视频剩余次数查询;
        /**
         * Same path as News.URL_NEWS_AWARD. They are separate constants, so editing one does not
         * change the other.
         */
        public static final String NOVEL_AWARD_URL =  "app/v2/common/award";//小说领取奖励;
        public static final String NOVEL_DOUNLE_AWARD_URL =  "app/v2/common/award/doublingAward";//小说翻倍领取奖励;
        public static final String NOVEL_CATALOG_CHAPTER_URL =  "app/v1/novel/chapters";//小说章节目录;
        public static final String NOVEL_CATALOG_CONTENT_URL =  "app/v2/novel/content";//小说章节目录内容;
        public static final String NOVEL_COMPLETE_TASK_URL =  "apollo/v1/fiction/task/complete";//完成阅读任务;
    }

    /**
     * Holds both final constants and public non-final fields. The non-final page addresses can be
     * reassigned by any code, and readers see the current value rather than a compiled-in copy.
     */
    public static class Other {//其他
        public static final String URL_WATER_DATA = "app/v1/water/getWaterData";//喝水数据
        public static final String URL_SYNC_STEP = "app/v1/step/syncStepData";//同步步数
        public static final String URL_STEP_INFO = "app/v1/step/stepData";//步数数据
        public static final String URL_NEXT_STEP = "app/v1/step/stepTransformData";//数据转化
        public static final String URL_LAST_HEART_RATE = "app/v1/step/health/report/last";//上一次健康评估
        public static final String STEP_HEALTH_REPORT_URL = "app/v1/step/health/report";//健康评估
        public static final String URL_USER_VERSION = URL_USER_BASE + "api/v1/version/";//用户版本检查
        /**
         * A literal that equals URL_REPORT_BASE followed by a path, but it is not derived from
         * that field.
         */
        public static final String URL_EVENT = "http://report-test.app.example/logCollection/log/v1/userLogCollection";//上报-测试
        /**
         * Version 1 of the path that User.URL_WATER_DRINK_SCRATCH_LIST holds in version 2.
         */
        public static final String URL_SHAVE_LIST = "app/v1/scratch-card/list";//刮一刮列表
        public static final String URL_AWARD_VIDEO_COUNTDOWN = "app/v1/water/drink/award-video-countdown";//喝水瞬时奖励
        public static final String URL_AWARD = "app/v2/novel/timeAward/award";//获取时段奖励
        public static final String URL_STATUS = "app/v2/novel/timeAward/getStatus";//时段奖励状态查询

        public static String ABOUT_US_URL = "http://newspool.app.example/sspapiNovel/su/custom/guazixiaoshuoapp/aboutMe.html";//关于我们
        /**
         * Starts with the same address as FENLEI_URL. Both are non-final, so reassigning one
         * leaves the other unchanged.
         */
        public static String PRIVACY_PROTOCOL_URL =  "http://newspool.app.example/sspapiNovel/su/custom/guazixiaoshuoapp/privacy.html";//隐私条款
        public static final String USER_PROTOCOL_URL = "http://newspool.app.example/sspapiNovel/su/custom/guazixiaoshuoapp/user.html";//用户协议
        public static String FENLEI_URL =  "http://newspool.app.example/sspapiNovel/su/custom/guazixiaoshuoapp/privacy.html";//个人信息收集使用清单
        public static String HELP_AND_FEEDBACK_URL =  "http://newspool.app.example/sspapiNovel/su/custom/guazixiaoshuoapp/help.html";//帮助与反馈
        /**
         * Starts empty and, being non-final, holds whatever value was last assigned to it.
         */
        public static String big_award =  "";//奖励入口


        public static final String COINS_URL = "app/v2/novel/coins/rule";// 金币规则链接
        /**
         * An absolute address with its query string already in the literal, so any further
         * parameter must be joined with "&" rather than "?".
         */
        public static final String INIT_URL = "http://feed-ssp.app.example/app/v1/novel/info?appKey=YOUR_APP_KEY";// 初始化
        public static final String APP_CONFIG = "app/v1/novel/lua";// app config
        public static final String FEEDBACK_URL = "app/v1/user/feedback";// 意见反馈
    }

    public static class Home {//首页
        /**
         * Same path as Task.URL_STEP_TASK_LIST, held as a separate constant.
         */
        public static final String TASK_URL = "app/v2/novel/taskListWithStat";//获取任务列表
        public static final String HOME_WEB_DATA_URL = "";
        public static final String HOME_DATA_URL = "app/v1/novel/booksWithTag";//首页数据
        public static final String HOME_SEARCH_HOTS_URL = "app/v1/novel/hots";//首页搜索热词
        public static final String HOME_BANNER_DATA_URL = NetConfig.HOME_BANNER_BASE_URL + "v3/ads";//广告请求地址;
    }

    /**
     * Every path here starts with a slash, unlike the host-less paths in the other groups. The V1
     * and V2 variants differ only in their version segment, so a caller picks the server version
     * by picking the field.
     */
    public static class Category {//分类
        public static final String CATEGORY_LIST = "/app/v1/novel/channels";//分类列表
        public static final String CATEGORY_DATA_URL = "/app/v2/novel/booksWithPin";//分类二级 v2
        public static final String CATEGORY_DATA_URL_V1 = "/app/v1/novel/booksWithPin";//分类二级 v1
        public static final String CATEGORY_DATA_LIST_URL = "/app/v1/novel/books";//分类更多书库
        public static final String CATEGORY_DATA_LIST_URL_V2 = "/app/v2/novel/books";//分类更多书库接口 v2
    }

    public static class Collect {//收藏
        public static final String COLLECT_DATA_URL = "app/v2/novel/collection";//获取收藏
        public static final String COLLECT_SAVE_OR_DELETE_DATA_URL = "app/v1/novel/collection";//收藏和删除
    }

    public static class History {//历史
        public static final String HISTORY_HISTORY_URL = "app/v1/novel/history";//获取浏览历史
        public static final String HISTORY_HISTORY_DELETER_URL = "app/v1/novel/del/history";//删除浏览历史
    }

    /**
     * Host-less paths apart from URL_NEWS_STOREINFOTAB, which already carries URL_USER_BASE.
     */
    public static class News {//头条-新闻
        public static final String URL_NEWS_CHANNEL = "v1/news/channels";//获取频道列表
        public static final String URL_NEWS_URL = "app/v2/novel/news/fetchWithVideoAndAds";//获取频道内容
        public static final String URL_NEWS_INFODETAIL = "app/v2/info/getInfoDetailData";//文章详情
        /**
         * Same path as Novel.NOVEL_AWARD_URL.
         */
        public static final String URL_NEWS_AWARD = "app/v2/common/award";//领取文章阅读奖励
        public static final String URL_NEWS_COLLECT = "api/v1/info/collect";//资讯收藏/点赞
        public static final String URL_NEWS_QUERY_COLLECT = "api/v1/info/collectStatus";//查询是否收藏/点赞
        public static final String URL_NEWS_UN_COLLECT = "api/v1/info/cancelCollect";//取消资讯收藏/点赞
        public static final String URL_NEWS_AWARDDATA = "app/v2/info/getInfoAwardData";//文章奖励数据
        public static final String URL_NEWS_STOREINFOCOIN = "app/v2/info/storeInfoCoin";//资讯分享获取金币
        public static final String URL_NEWS_TIMEAWARD = "app/v2/novel/timeAward/feed";//信息流时段奖励
        public static final String URL_NEWS_STOREINFOTAB = URL_USER_BASE + "api/v1/info/storeInfoTab";//保存我的资讯频道列表
        /**
         * Same value as Video.URL_NEWS_USERTABLIST. Unlike the field above it, this one has no
         * host.
         */
        public static final String URL_NEWS_USERTABLIST = "api/v1/info/userTabList";//获取我的资讯频道列表
        public static final String URL_NEW_TYPE_AWARD_DATA = "app/v2/info/getTypeAwardData";//获取分类奖励数据
    }

    /**
     * Holds two families of paths: those under app/v2 and those starting directly with a version
     * segment such as v2/videos.
     */
    public static class Video {//头条-视频
        public static final String URL_VIDEO_ChANNEL = "app/v2/novel/news/sVideos/channelsV2";//频道请求
        public static final String URL_VIDEO_LIST = "app/v2/novel/news/sVideos/listWithAds";//视频列表请求
        public static final String URL_VIDEO_INFO = "app/v2/info/getVideoDetailData";//视频详情请求
        public static final String URL_VIDEO_STOREVIDEOCOIN = "app/v2/info/storeVideoCoin";//分享获取金币接口(视频)
        public static final String URL_VIDEO_PRAIES = "app/v2/novel/video/getVideoData";//视频详情-点赞列表、评论区
        public static final String URL_SET_VIDEO_PRAIES = "app/v2/novel/video/setVideoData";//设置视频-点赞、评论、评论点赞
        public static final String URL_VIDEO_SAVE_ChANNEL = "app/v2/novel/news/sVideos/collectChannel";//保存频道选择
        public static final String URL_SET_VIDEO_COMMENT_LIST = "app/v2/novel/video/comment";//视频评论列表
        public static final String URL_SET_VIDEO_REPLY_LIST = "app/v2/novel/video/commentReply";//视频评论回复列表
        /**
         * Host-less, unlike the absolute News field of the same name.
         */
        public static final String URL_NEWS_STOREINFOTAB = "api/v1/info/storeInfoTab";//保存所有频道
        public static final String URL_NEWS_USERTABLIST = "api/v1/info/userTabList";//获取所有频道列表
        /**
         * This field and the next differ only in the v1 or v2 segment, so switching server
         * versions means switching fields.
         */
        public static final String URL_NEWS_VIDEO_INFO_V1 = "v1/videos/content";//视频详情 v1
        public static final String URL_NEWS_VIDEO_INFO_V2 = "v2/videos/content";//视频详情 v2
        public static final String URL_NEWS_VIDEO_CHANNELS = "v2/videos/channels";//获取视频频道列表;
        public static final String URL_NEWS_VIDEO_LIST = "v2/miniVideos/listWithAds";//【微视频】 获取频道内容;
        public static final String URL_NEWS_VIDEOS_FETCH_WITH_ADS = "v2/videos/fetchWithAds";//视频频道-获取频道内容(视频、广告);
    }

    /**
     * Both fields are host-less paths.
     */
    public static class Ad {//广告
        public static final String URL_AD_GET_STATUS = "app/v2/novel/getAdStatusNew";//广告状态查询
        /**
         * Same path as User.URL_USER_COIN. Each is a separate constant.
         */
        public static final String URL_USER_COIN = "app/v2/novel/userTaskAware";//广告看完调用
    }

    /**
     * The fields built from URL_USER_BASE are absolute and the rest are host-less. Several values
     * repeat those in other groups: URL_USER_WITHDRAWCFG and URL_USER_WITHDRAWNUM match
     * Withdrawcfg, URL_PAY_CONFIG matches Pay.URL_PAY_INFO, and URL_USER_COIN matches Ad.
     */
    public static class User {//用户
        public static final String URL_TIMES = "app/v1/camera/checkTimes";//检查使用次数
        public static final String URL_TIMES_ADD = "app/v1/camera/addTimes";//增加使用次数
        public static final String URL_USER_WITHDRAWCFG = "api/v1/wdTypes";//可提现列表
        public static final String URL_USER_BINDPHONE = URL_USER_BASE + "api/v1/auth/bindPhone";//绑定手机号
        public static final String URL_USER_WXLOGIN = URL_USER_BASE + "api/v1/auth/wxLogin";//微信登录
        public static final String URL_USER_SAVEUSERINFO = URL_USER_BASE + "api/v1/auth/storeUserInfo";//保存用户信息
        public static final String URL_USER_PHONE_LOGIN = URL_USER_BASE + "api/v1/auth/syLoginV2";//手机登录
        public static final String URL_USER_BINDWX = URL_USER_BASE + "api/v1/auth/bindWx";//绑定微信号
        public static final String URL_USER_WITHDRAWNUM = "api/v1/wdLimits";//提现安卓限制（全局）
        public static final String URL_WITHDRAW = "api/v1/wd";//提现
        public static final String URL_USER_SEND_CODE = "app/v1/auth/sendCode";//获取短信验证码
        /**
         * Host-less like the other login paths below, unlike the absolute login fields above.
         */
        public static final String URL_USER_CODE_LOGIN = "app/v1/auth/phoneCodeLogin";//验证码登录
        public static final String URL_USER_PASSLOGIN = "api/v1/auth/phonePassLogin";//账号密码登录
        public static final String URL_USER_RESETPASSWORD = "api/v1/auth/resetPass";//忘记密码/修改密码
        public static final String URL_SAVE_USER_INFO = "app/v2/novel/saveUserInfo";//提交用户信息
        public static final String URL_READ_TIME = "app/v1/novel/record/readTime";// 统计看书时间
        public static final String URL_DEVEICE_LOGIN = "app/v1/auth/tourist-login";//游客登录
        public static final String URL_WXLOGIN = "app/v1/pigbox/wxLogin";//微信登录
        public static final String URL_CODE_INVITE = "app/v1/location/friend/code-invite";//邀请码邀请
        public static final String URL_USER_LOGOUT = "app/v1/auth/logout";//退出登录
        public static final String URL_USER_COIN = "app/v2/novel/userTaskAware";//广告看完调用

        public static final String URL_UPLOAD_PHOTO = "app/v1/location/user/head-image";//更新头像
        public static final String URL_MODIFY_NICKNAME = "app/v1/location/user/set-nickname";//更新昵称
        public static final String URL_FIND_USER = "app/v1/location/user/find";// 搜索用户
        public static final String URL_FRIEND = "app/v1/location/friend/list";// 好友列表
        public static final String URL_DEL_FRIENDS = "app/v1/location/friend/remove";// 好友移除
        public static final String URL_SET_NICK_NAME = "app/v1/location/friend/nickname";// 设置好友昵称
        public static final String URL_MESSAGE_LIST = "app/v1/location/message-list";// 消息列表
        public static final String URL_READ_MSG = "app/v1/location/user/read-msg";// 消息已读
        public static final String URL_AGREE = "app/v1/location/friend/agree-lf";// 同意好友申请
        public static final String URL_PAY_CONFIG = "app/v1/location/user/pay-config";// 支付配置
        public static final String URL_PAY_ORDER = "app/v1/location/user/pay";// 下单
        public static final String URL_USER_VOUCHER_LIST = "app/v1/location/pay/voucher-list";// 卷码列表
        public static final String URL_USER_GET_USERINFO_ = "app/v1/location/user/info";// 用户信息
        public static final String URL_has_new_msg = "app/v1/location/user/has-new-msg";// 是否有新消息
        public static final String URL_LOGIN_DIALOG_IMG = "app/v1/step/new/popupCfg";// 登录弹窗
        public static final String URL_UPLOAD_LOCATION = "app/v1/location/sync-location-data";// 上传位置
        public static final String URL_PHONE_ADD_FRIEND = "app/v1/location/friend/phone-no-invite";// 通讯录邀请

        public static final String URL_SYNCWATER_DATA = "app/v1/water/syncWaterData";//同步用户当前饮水数据;
        public static final String URL_SYNCTERMINALINFO = "app/v1/location/syncTerminalInfo";//终端信息同步
        public static final String URL_WATER_DRINK_CHECKIN = "app/v1/water/drink/checkIn";//饮水打卡;
        /**
         * Version 2 of the path that Other.URL_SHAVE_LIST holds in version 1.
         */
        public static final String URL_WATER_DRINK_SCRATCH_LIST = "app/v2/scratch-card/list";//刮一刮列表;
        public static final String URL_WATER_DRINK_SCRATCH = "app/v2/scratch-card";//刮一刮;
        public static final String URL_USER_ONE_KEY_LOGIN = "api/v1/auth/fastLogin";//一键登录;
        public static final String URL_DAILY_LIST = "app/v1/step/dailyActivityList";//每日任务列表信息;
        public static final String URL_DO_DAILY = "app/v1/step/doDailyActivity";//完成每日任务;

        //通讯录
        public static final String URL_CONTACT_LIST = "app/v1/location/friend/contact/list";//通讯录列表
        /**
         * Shares its comment with URL_PHONE_ADD_FRIEND but holds a different path.
         */
        public static final String URL_CONTACT_ADD = "app/v1/location/friend/contact-by-phoneNo";//通讯录邀请
        public static final String URL_CONTACT_SEND = "app/v1/location/friend/contact/send";//通讯录发送短信
        public static final String URL_CONTACT_REMOVE = "app/v1/location/friend/contact/remove";//清空邀请的好友
        public static final String URL_INVITE_CODE = "app/v2/invite/storeCode";//邀请码存储;
    }

    /**
     * Its URL_USER_WITHDRAWCFG shares a name with the fields in User and Withdrawcfg but holds a
     * different path, so a caller must qualify the name with the right group.
     */
    public static class Withdraw {
        public static final String URL_USER_WITHDRA_LIST = "app/v2/novel/award/withdrawCoinsListV2";//提现列表，提现配置
        public static final String URL_USER_CONVERSION_WX = "app/v2/novel/award/wx";//微信提现
        public static final String URL_USER_CONVERSION_ALI = "app/v2/novel/award/ali";//支付宝提现
        public static final String URL_USER_WITHDRAWCFG = "app/v2/novel/award/config";//提现配置
        public static final String URL_USER_WITHDRAW_BIND_WX = "app/v2/novel/setWithdrawWx";//绑定微信
        public static final String URL_USER_WITHDRAW_NEW_DATA = "app/v1/activity/seven-day/withdraw-data";//获取提现
        public static final String URL_USER_WITHDRAW_NEW_CASH = "app/v1/activity/seven-day/withdraw";//提现
    }

    /**
     * Its URL_USER_WITHDRAWCFG and URL_USER_WITHDRAWNUM hold the same paths as the matching fields
     * in User.
     */
    public static class Withdrawcfg {
        public static final String URL_USER_STORECODE = "api/v1/award/storeCode";//验证码
        public static final String URL_USER_REDPACKET = "api/v1/detail/redPacketDetail";//红包明细
        public static final String URL_USER_STPREFEEDADCOINS = "api/v1/coin/storeFeedAdCoins";//存储信息流广告金币
        public static final String URL_USER_WITHDRAWCFG = "api/v1/wdTypes";//可提现列表
        public static final String URL_USER_WITHDRAWCASH = "api/v1/withdrawCash";//提现
        public static final String URL_USER_WITHDRAWNUM = "api/v1/wdLimits";//提现安卓限制（全局）
    }

    /**
     * These paths carry no host. URL_AUTHUR is the token path, while the others are recognition
     * paths under rest/2.0.
     */
    public static class Baidu {
        public static final String URL_HANDLWRITING = "rest/2.0/ocr/v1/handwriting";//手写文字
        public static final String URL_ANIMAL = "rest/2.0/image-classify/v1/animal";//动物识别
        public static final String URL_OBJECT = "rest/2.0/image-classify/v1/object_detect";//图像主体检测
        public static final String URL_BANKCARD = "rest/2.0/ocr/v1/bankcard";//银行卡识别
        public static final String URL_IDCARD = "rest/2.0/ocr/v1/idcard";//身份证识别
        public static final String URL_DRIVER = "rest/2.0/ocr/v1/driving_license";//驾驶证识别
        public static final String URL_DRIVIN = "rest/2.0/ocr/v1/vehicle_license";//行驶证识别
        public static final String URL_FLOWER = "rest/2.0/image-classify/v1/plant";//植物识别
        public static final String URL_INVOICE = "rest/2.0/ocr/v1/vat_invoice";//增值税发票识别
        public static final String URL_FORMOCR = "rest/2.0/solution/v1/form_ocr/request";//表格OCR识别
        public static final String URL_GENERAL = "rest/2.0/ocr/v1/general_basic";//通用文字识别
        public static final String URL_OBJECT_ADVANCED = "rest/2.0/image-classify/v2/advanced_general";//通用物体识别
        /**
         * Unlike the rest of this group, this path is under oauth/2.0 rather than rest/2.0.
         */
        public static final String URL_AUTHUR = "oauth/2.0/token";//获取access token
    }

    /**
     * All paths here sit under app/weather/v1 except URL_EXIT, which is under app/v1/app.
     */
    public static class Weather {//天气
        public static final String URL_WEATHER_CITY_INFO = "app/weather/v1/IndexData";//天气实时数据
        public static final String URL_WEATHER_DAILY_INFO = "app/weather/v1/dailyWeather";//天气日数据
        public static final String URL_WEATHER_CITY_DAY_INFO = "app/weather/v1/realTimeWeather";//天气实时小时数据
        public static final String URL_WEATHER_COLLECT_CITY = "app/weather/v1/getCities";//获取收藏城市
        public static final String URL_WEATHER_ADD_CITY = "app/weather/v1/addCity";//添加城市
        public static final String URL_WEATHER_DEL_CITY = "app/weather/v1/removeCity";//移除城市
        public static final String URL_WEATHER_SEARCH_CITY = "app/weather/v1/search/city";//搜索城市
        public static final String URL_WEATHER_AIR_QUALITY = "app/weather/v1/airQualityDetails";//空气详情
        public static final String URL_WEATHER_HOT_CITY = "app/weather/v1/hotCities";//热门城市
        public static final String URL_EXIT = "app/v1/app/shake-hands";//App 启动心跳
    }

    /**
     * Holds absolute addresses built at compile time from three different outer bases, alongside
     * host-less paths.
     */
    public static class Pay {//支付
        public static final String COIN_CONVERT_URL = "app/v2/novel/coins/convert";// 金币兑换
        public static final String MEMBERCETER_URL = NetConfig.BASE_URL + "app/v2/novel/membConfig";// 会员中心
        public static final String ORDER_PAY_URL = NetConfig.URL_PAY_BASE + "unifiedpay/gateway/createOrder"; // 下单地址
        public static final String COIN_CONVERT_MEMBER_URL =  NetConfig.URL_PAY_BASE + "unifiedpay/gateway/createCoinOrder"; // 积分兑换会员地址
        public static final String PAY_NOTES =  NetConfig.URL_PAY_NOTES_BASE + "BuyRecords"; // 积分消费记录
        /**
         * Same path as User.URL_PAY_CONFIG. This field and the next are host-less, unlike the
         * three above.
         */
        public static final String URL_PAY_INFO = "app/v1/location/user/pay-config";
        public static final String VERIFY_PAY_URL = "app/v1/location/user/pay-order";
    }

    public static class Welfare {//福利
        /**
         * A final empty string, so it cannot be given another value at run time.
         */
        public static final String WELFARE_CENTER_URL = "";// 福利中心
    }

    /**
     * Every field is public, static and non-final. Fields without an initializer stay null until
     * some code assigns them, so readers must allow for null. WEB_URL_READ_HELP starts as an empty
     * string instead.
     */
    public static class H5 {//H5
        public static String HEALTH_REPORT; // 健康评估;
        public static String HEALTH_REPORT_HISTORY; // 健康评估历史;

        public static String WEB_URL_REWARD_VIDEO; // 激励视频;
        public static String ActivityRulesUrl; // 活动规则;
        public static String WEB_URL_GLOD_DETAIL; // 看书赚钱余额页面;
        public static String WEB_URL_CHANGE_DETAIL; // 兑换记录;
        public static String WEB_URL_READ_HELP = ""; // 阅读帮助中心;
        public static String WEB_URL_WITHDRAW_MATTERS_NEED; // 提现注意事项;

        /**
         * Ends with an empty key parameter, so a value appended by plain concatenation becomes
         * that parameter's value.
         */
        public static String WEB_URL_APPLY_NOVELC = "http://h5-test.app.example/ApplyNovelc?q=3502412a&key="; // 申请页面;

        public static String MAKE_MONEY; // 赚钱页面;

    }

    /**
     * All paths here are host-less, spread over the api/v1, app/v1 to app/v4 and v1/app prefixes.
     */
    public static class Task {

        public static final String URL_TASK_DAILYTASKLIST = "api/v1/userTask/dailyUserTaskList"; // 每日任务列表

        public static final String URL_TASK_NAV_DESC = "api/v1/cfg/taskPageConfig";//任务释义

        public static final String URL_TASK_GETSIGNLIST = "api/v1/signIn/getSignRecords";//签到记录

        public static final String URL_TASK_QUERYTASK = "api/v1/userTask/getAdStatus";//任务广告状态
        public static final String URL_TASK_NEWTASKLIST = "api/v1/userTask/newUserTaskList";//新手任务

        public static final String URL_TASK_ALMANAC = "v1/app/huangli";  // 获取万年历接口
        /**
         * Version 3 sign-in path. URL_SIGN_IN holds the version 4 path, so the field chosen
         * decides which server version is called.
         */
        public static final String URL_TASK_SIGNIN = "app/v3/novel/sign/signIn";  // 签到
        public static final String URL_MINUS_CARD = "app/v2/novel/minusCard";  // 闯关挑战
        public static final String URL_COINS_HISTORY = "app/v3/coins/history";  // 金币记录
        public static final String URL_PRIZE_DRAW_INFO = "app/v2/novel/prizeDrawInfo";  // 抽奖页面查询
        public static final String URL_PRIZE_DRAW = "app/v2/novel/prizeDrawV2";  // 抽奖
        /**
         * Same path as Home.TASK_URL.
         */
        public static final String URL_STEP_TASK_LIST = "app/v2/novel/taskListWithStat";  // 步步赚列表
        public static final String URL_STEP_BUBBLE_LIST = "app/v1/step/bubbleList";  // 气泡接口
        public static final String URL_MEAL_INFO = "app/v1/activity/meal/mealInfo";  // 查询外卖助力页面详情
        public static final String URL_TASK_PREVIEW_INFO = "app/v2/novel/browserAwardData";  // 浏览奖励数据
        public static final String URL_DAILY_TASK = "app/v1/task/daily-task";  // 每日任务
        public static final String URL_LUCKY_CARD = "app/v1/activity/luck-card";  // luckyCard接口
        public static final String URL_REDPACKET = "app/v1/activity/pop-red-envelope";  // 开红包
        public static final String URL_IDIOM = "app/v1/activity/idiom";  // 成语接龙
        public static final String URL_SLOT_MACHINE = "app/v1/activity/slot-machine";  // 老虎机页面
        public static final String URL_SLOT_MACHINE_RECEIVE = "app/v1/activity/slot-machine/receive";  // 老虎机领奖
        public static final String URL_SLOT_MACHINE_RECEIVE_HISTORY = "app/v1/activity/slot-machine/history";  // 中奖记录
        public static final String URL_PHYSICAL_TASK = "app/v2/task/popular";  // 体力值任务
        public static final String URL_SIGN_IN_RECORD = "app/v3/novel/sign/signInRecord";  // 签到奖励 日期
        /**
         * Version 4 counterpart of URL_TASK_SIGNIN, paired with URL_SIGN_RECODE under the same
         * app/v4/sign prefix.
         */
        public static final String URL_SIGN_IN = "app/v4/sign/signIn";  // 签到
        public static final String URL_SIGN_RECODE = "app/v4/sign/signInRecode";  // 签到 进度状态
        public static final String URL_NEWS_HOTSEARCH = "app/v1/search/hotWords";  // 搜索热词
        public static final String URL_TASK_ACTIVITY_CENTER = "app/v1/activity/clock-in-match/info";  // 查询赛事信息
        public static final String URL_TASK_ACTIVITY_JOIN = "app/v1/activity/take-part-in";  // 参与比赛
        public static final String URL_TASK_ACTIVITY_CLOCK_IN = "app/v1/activity/clock-in";  // 打卡
        public static final String URL_TASK_ACTIVITY_CLOCK_HISTORY = "app/v1/activity/clock-in/history";  // 打卡记录
        public static final String URL_TASK_ADD_COINS = "app/v2/novel/storeCoin";  // 添加金币
        public static final String URL_STEP_PRIZE_DRAW = "app/v2/novel/stepPrizeDraw";  // 步数抽奖
        /**
         * Same path as Other.URL_NEXT_STEP. Both are separate constants.
         */
        public static final String URL_STEP_TRANSFORM_DATA = "app/v1/step/stepTransformData";  // 步数转化数据
    }
}
