/*
 * Shows a list of event banners rebuilt from a JSON string that the companion's start() writes
 * into the launching intent. start() serializes an EventConfig's banners and popups under
 * "event_list"; processData parses that string back into EventInfo lists on the activity's own
 * EventConfig, using that config's key names. onCreate calls processData before reading
 * data.banners, then binds an EventBannerAdapter whose click listener logs analytics and posts
 * work to the UI thread. Writer and reader share key names and the action-code conversion, so both
 * sides must change together.
 */
package ai.raltelio.dearmate.view.eventlist

import ai.raltelio.dearmate.compose.EventCodes
import analytics.AnalyticsEvents
import android.content.Context
import android.os.Bundle
import android.os.Handler
import app.util.ActivityCompanion
import androidx.core.os.bundleOf
import app.databinding.ImageListBinding
import ui.eventbanner.EventBannerAdapter
import app.eventlist.InjectableActivity
import app.eventlist.MentionTextWatcher
import app.eventlist.TaskRunnable2
import app.listeners.ViewClickListener
import app.model.EventConfig
import app.model.EventInfo
import app.model.EventType
import org.json.JSONArray
import org.json.JSONObject
import app.chatbot.model.toDtoList
import java.time.ZonedDateTime
import kotlin.reflect.KClass

internal class EventListActivity : InjectableActivity<ImageListBinding>() {

    /**
     * A fresh config whose key fields name the JSON fields to read, so they must match those of
     * the EventConfig passed to start(); its lists are replaced only when a payload is parsed.
     */
    val data = EventConfig()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before data.banners is read below, or the adapter would get this new
        // EventConfig's initial banners instead of the passed ones.
        processData()

        binding.imageView.setOnClickListener(ViewClickListener(this, 0x4))

        val dtoList = data.banners.toDtoList()
        // Each click logs the banner's list order and name with a fixed label, then hands the
        // banner to TaskRunnable2 on the UI thread.
        val listener = EventBannerAdapter.OnBannerClickListener {
            AnalyticsEvents.logBannerClick(
                it.listOrder,
                it.eventName,
                "전체보기"
            )
            runOnUiThread(TaskRunnable2(0, this, it))
        }

        val adapter = EventBannerAdapter(this, dtoList, listener)
        binding.recyclerView.adapter = adapter
        // Handler() binds to the looper of the thread running onCreate, so the task runs there
        // after the given delay, once the adapter is attached.
        Handler().postDelayed(MentionTextWatcher(0, binding, adapter), 0x32L)
    }

    // Rebuilds the banner and popup events from the JSON passed in by start()
    private fun processData() {
        // No extras, no "event_list" string, or an empty one leaves data untouched.
        intent.extras?.getString("event_list")?.let { eventStr ->
            if (eventStr.isNotEmpty()) {
                // These three calls sit outside the per-entry try, so malformed JSON or a missing
                // banner or popup array key throws out of onCreate.
                val jsonObj = JSONObject(eventStr)
                val banners = jsonObj.getJSONArray(data.bannerKey)
                val popups = jsonObj.getJSONArray(data.popupKey)
                val bannerList = ArrayList<EventInfo>()
                val popupList = ArrayList<EventInfo>()

                val bannersLength = banners.length()
                for (i in 0 until bannersLength) {
                    val jsonObject = banners.getJSONObject(i)
                    try {
                        val eventId = jsonObject.getInt(data.eventIdKey)
                        val eventTypeStr = jsonObject.getString(data.eventTypeKey)
                        // Matched against each EventType's value string; any other string, for
                        // example a misspelled type, becomes ETC instead of failing.
                        val eventType = when (eventTypeStr) {
                            EventType.BANNER.value -> EventType.BANNER
                            EventType.POPUP.value -> EventType.POPUP
                            else -> EventType.ETC
                        }

                        val order = jsonObject.getInt(data.listOrderKey)
                        val eventName = jsonObject.getString(data.eventNameKey) ?: ""
                        val displayImg = jsonObject.getString(data.displayImgKey) ?: ""
                        val actionTypeStr = jsonObject.getString(data.actionTypeKey)
                        // Reverses the EventCodes.codeName call in start(), so the two mappings
                        // must agree for an action type to survive the round trip.
                        val actionType = EventConfig.toCode(actionTypeStr)

                        // start() puts url even when it is null, and org.json's put removes the
                        // key for a null value, so an absent key here means a null url.
                        val url = if (jsonObject.has(data.urlKey)) {
                            jsonObject.getString(data.urlKey)
                        } else null

                        val path = if (jsonObject.has(data.pathKey)) {
                            jsonObject.getString(data.pathKey)
                        } else null

                        // Dates come back as the text written when start() serialized them and go
                        // through ZonedDateTime.parse, which throws on text it can't read.
                        val startDate = jsonObject.getString(data.startKey)
                        val endDate = jsonObject.getString(data.endKey)
                        // optString alone would give an empty string for a missing key; the has()
                        // guard turns that case into null.
                        val info = EventInfo(
                            eventId,
                            eventType,
                            order,
                            eventName,
                            displayImg,
                            actionType,
                            url,
                            path,
                            ZonedDateTime.parse(startDate),
                            ZonedDateTime.parse(endDate),
                            // The title the web page opens under (see start).
                            title = jsonObject.optString("title").takeIf { jsonObject.has("title") }
                        )
                        bannerList.add(info)
                    } catch (e: Exception) {
                        // Any failure in one entry, such as a missing required key or an
                        // unparsable date, is printed and only that entry is dropped; the loop
                        // goes on.
                        e.printStackTrace()
                    }
                }

                // Same parsing as the banner loop except that no title is read, so popups keep
                // EventInfo's default title.
                val popupsLength = popups.length()
                for (i in 0 until popupsLength) {
                    val jsonObject = popups.getJSONObject(i)
                    try {
                        val eventId = jsonObject.getInt(data.eventIdKey)
                        val eventTypeStr = jsonObject.getString(data.eventTypeKey)
                        val eventType = when (eventTypeStr) {
                            EventType.BANNER.value -> EventType.BANNER
                            EventType.POPUP.value -> EventType.POPUP
                            else -> EventType.ETC
                        }

                        val order = jsonObject.getInt(data.listOrderKey)
                        val eventName = jsonObject.getString(data.eventNameKey) ?: ""
                        val displayImg = jsonObject.getString(data.displayImgKey) ?: ""
                        val actionTypeStr = jsonObject.getString(data.actionTypeKey)
                        val actionType = EventConfig.toCode(actionTypeStr)

                        val url = if (jsonObject.has(data.urlKey)) {
                            jsonObject.getString(data.urlKey)
                        } else null

                        val path = if (jsonObject.has(data.pathKey)) {
                            jsonObject.getString(data.pathKey)
                        } else null

                        val startDate = jsonObject.getString(data.startKey)
                        val endDate = jsonObject.getString(data.endKey)
                        val info = EventInfo(
                            eventId,
                            eventType,
                            order,
                            eventName,
                            displayImg,
                            actionType,
                            url,
                            path,
                            ZonedDateTime.parse(startDate),
                            ZonedDateTime.parse(endDate)
                        )
                        popupList.add(info)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Both lists are replaced only after both loops finish; if every entry was skipped
                // they become empty lists.
                data.banners = bannerList
                data.popups = popupList
            }
        }
    }

    companion object : ActivityCompanion() {
        /**
         * Writes data's banners and popups as two JSON arrays under data's key names, stores the
         * string as "event_list" in the extras of the intent from createIntent, and starts the
         * activity from context.
         */
        fun start(
            context: Context,
            data: EventConfig
        ) {
            context.startActivity(createIntent(context).apply {
                putExtras(bundleOf(
                    "event_list" to JSONObject().run {
                        val banners = JSONArray()
                        val popups = JSONArray()
                        for (banner in data.banners) {
                            val obj = JSONObject()
                            obj.put(data.eventIdKey, banner.eventId)
                            obj.put(data.eventTypeKey, banner.eventType.value)
                            obj.put(data.listOrderKey, banner.listOrder)
                            obj.put(data.eventNameKey, banner.eventName)
                            obj.put(data.displayImgKey, banner.displayImg)
                            // Action types travel as code names and are turned back by
                            // EventConfig.toCode in processData.
                            obj.put(data.actionTypeKey, EventCodes.codeName(banner.actionType))
                            obj.put(data.urlKey, banner.url)
                            obj.put(data.pathKey, banner.path)
                            // Dates are written as their string form when the object is
                            // serialized, and processData must be able to parse that form with
                            // ZonedDateTime.parse.
                            obj.put(data.startKey, banner.startDate)
                            obj.put(data.endKey, banner.endDate)
                            obj.put("title", banner.title)
                            banners.put(obj)
                        }
                        // Popups carry no event type or list order
                        for (popup in data.popups) {
                            val obj = JSONObject()
                            obj.put(data.eventIdKey, popup.eventId)
                            obj.put(data.eventNameKey, popup.eventName)
                            obj.put(data.displayImgKey, popup.displayImg)
                            obj.put(data.actionTypeKey, EventCodes.codeName(popup.actionType))
                            obj.put(data.urlKey, popup.url)
                            obj.put(data.pathKey, popup.path)
                            obj.put(data.startKey, popup.startDate)
                            obj.put(data.endKey, popup.endDate)
                            popups.put(obj)
                        }
                        put(data.bannerKey, banners)
                        put(data.popupKey, popups)
                        // The returned string becomes the "event_list" value, the same key
                        // processData reads.
                        toString()
                    }
                ))
            })
        }

        override fun activityClass(): KClass<EventListActivity> = EventListActivity::class
    }
}
