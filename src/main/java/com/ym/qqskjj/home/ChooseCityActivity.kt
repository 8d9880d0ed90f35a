/*
 * Shows a button that opens a city picker. Picking a city writes its name and code into currentTV
 * and shows them in a toast. Cancelling shows a short toast. When the picker asks to locate, the
 * code waits three seconds and then reports a fixed city back to the same picker.
 */
package com.ym.qqskjj.home

import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.ym.qqskjj.R
import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.LocatedCity
import com.renlabex.cms.common.BaseActivity

class ChooseCityActivity : BaseActivity() {

    override fun layoutID(): Int {
        return R.layout.activity_choose_address
    }

    override fun init() {
        val btn_choose_city = findViewById<Button>(R.id.btn_choose_city)
        btn_choose_city.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Passing null to setLocatedCity opens the picker with no located city, so the
                // location entry is filled only through onLocate.
                CityPicker.from(this@ChooseCityActivity)
                        .setLocatedCity(null)
                        .setOnPickListener(object : OnPickListener {
                            override fun onPick(position: Int, data: City) {
                                // The label is formatted from the picked City's name and code.
                                findViewById<TextView>(R.id.currentTV).text = String.format("当前城市：%s，%s", data.name, data.code)
                                Toast.makeText(applicationContext, String.format("点击的数据：%s，%s", data.name, data.code), Toast.LENGTH_SHORT).show()
                            }

                            override fun onCancel() {
                                Toast.makeText(applicationContext, "取消选择", Toast.LENGTH_SHORT).show()
                            }

                            override fun onLocate() {
                                //开始定位，这里模拟一下定位
                                Handler().postDelayed({
                                    CityPicker.from(this@ChooseCityActivity)
                                            .locateComplete(LocatedCity("深圳", "广东", "101280601"), 132)
                                }, (3 * 1000).toLong())
                            }
                        })
                        .show()
            }

        })
    }
}
