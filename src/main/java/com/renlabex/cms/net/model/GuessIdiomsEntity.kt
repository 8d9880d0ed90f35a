package com.renlabex.cms.net.model

/**
 * 猜成语，响应
 */
class GuessIdiomsEntity {

    var times: String? = ""//复活次数:开启 时可用，未开启为空
    var idiom: Dao? = null

    class Dao {

        var id: String? = ""//答题Id
        var idiom: String? = ""//成语
        /**
         * Defaults to null, not an empty list; check before iterating.
         */
        var wordList: List<Entity>? = null

    }

    class Entity {

        var status: Int? = 0//文字颜色,  0黄色 1红色 2蓝色
        var word: String? = ""//文字

    }

}
