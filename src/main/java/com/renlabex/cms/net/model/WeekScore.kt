/*
 * Empty class with no members, so it carries no data.
 */
package com.renlabex.cms.net.model

class WeekScore
