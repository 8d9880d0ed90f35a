/*
 * Mutable step-progress record whose fields default to empty strings, zero or null until assigned.
 */
package com.renlabex.cms.net.model

class StepEntity {
    var desc = ""
    var forcePlayVideoDesc = ""
    var description = ""
    var nextStepCount: Int = 0
    var progress: Int = 0
    var forcePlayVideo: Int = 0
    var stepRules: List<Int>? = null
    var todayStep: Int? = 0
}
