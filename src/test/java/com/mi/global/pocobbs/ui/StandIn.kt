package com.mi.global.pocobbs.ui

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mi.global.pocobbs.AppDriver
import com.mi.global.pocobbs.shown
import com.mi.global.pocobbs.texts
import java.net.HttpURLConnection
import java.net.URL

/** Other users act through the backend stand-in's API as their own app would; its state is read back as JSON. */
@Suppress("UNCHECKED_CAST")
object StandIn {
    const val AVA = "svc-ava-7f3k"
    const val BEN = "svc-ben-2m9q"
    const val CHLOE = "svc-chloe-5x1d"

    fun state(): JsonObject = JsonParser.parseString(AppDriver.backend.stateJson()).asJsonObject

    fun user(id: Any): JsonObject = state()["users"].asJsonArray.map { it.asJsonObject }.first { it["user_id"].asString == "$id" }

    fun following(id: String): List<String> = user(id)["following"].asJsonArray.map { it.asString }

    fun post(aid: Int): JsonObject = state()["posts"].asJsonArray.map { it.asJsonObject }.first { it["aid"].asInt == aid }

    /** A signed-in request of the user with service token [token]; returns the answer's data. */
    fun call(token: String, path: String, body: JsonObject? = null): JsonObject {
        val base = AppDriver.backend.baseUrl() + "api/global/"
        fun open(p: String) = (URL(base + p).openConnection() as HttpURLConnection).apply {
            setRequestProperty("Cookie", "new_poco_serviceToken=$token")
        }
        val csrf = JsonParser.parseString(open("app/config").inputStream.bufferedReader().readText())
            .asJsonObject["data"].asJsonObject["token"].asString
        val c = open(path)
        if (body != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.setRequestProperty("X-CSRF-Token", csrf)
            c.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        val answer = JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
        check(answer["code"].asInt == 0) { "$path: $answer" }
        return answer
    }

    /** Writes a post (in topic [topicId], circle [boardId] when given); returns its aid. */
    fun addPost(token: String, text: String, topicId: Int? = null, boardId: Int? = null): Int = call(token, "message/create", JsonObject().apply {
        addProperty("text_content", text)
        boardId?.let { addProperty("board_id", it) }
        topicId?.let { id -> add("topic_list", com.google.gson.JsonArray().apply { add(JsonObject().apply { addProperty("topic_id", id) }) }) }
    })["data"].asJsonObject["aid"].asInt

    fun like(token: String, aid: Int) = call(token, "action/like", JsonObject().apply { addProperty("aid", aid); addProperty("action", true) })

    fun comment(token: String, aid: Int, text: String) = call(token, "comment/add", JsonObject().apply { addProperty("aid", aid); addProperty("text", text) })

    private fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }
    private fun Any.get(name: String): Any = field(name).get(this)
    /** The stand-in's list [name] (users, posts, categories), live. */
    private fun stored(name: String): MutableList<Any> = AppDriver.backend.get("store").get(name) as MutableList<Any>
    private fun storedUser(id: String) = stored("users").first { it.get("user_id") == id }

    /** Moves post [aid]'s video to [url] (no API edits videos, and the seed's are all on YouTube). */
    fun moveVideo(aid: Int, url: String) {
        val post = stored("posts").first { it.get("aid") == aid }
        val video = (post.get("videos") as List<*>).first()!!
        video.field("url").set(video, url)
    }

    /** Starts deleting account [id], as the account site does when its owner asks (no API of the app's does). */
    fun startDeletion(id: String) = storedUser(id).let { it.field("deleting").setBoolean(it, true) }

    /** Adds [n] copies of the last of [items], each changed by [edit] (the stand-in has no sign-up or circle creation). */
    private fun copies(list: MutableList<Any>, n: Int, edit: Any.(Int) -> Unit) {
        val model = list.last()
        repeat(n) { i -> list.add(Gson().fromJson(Gson().toJson(model), model.javaClass).apply { edit(i) }) }
    }

    /** [n] new users follow user [id]. */
    fun fans(id: String, n: Int) = copies(stored("users"), n) { i ->
        field("user_id").set(this, "${3000 + i}")
        field("user_name").set(this, "Fan $i")
        field("service_token").set(this, "svc-fan-$i")
        field("following").set(this, mutableListOf(id))
    }

    /** [n] new circles (ids 100 on), all followed by user [id]. */
    fun circles(id: String, n: Int) {
        copies(stored("categories").first().get("circles") as MutableList<Any>, n) { i -> field("board_id").setInt(this, 100 + i) }
        (storedUser(id).get("circles") as MutableList<Any>).addAll(100 until 100 + n)
    }

    /** Closes circle [id] on the server, as its managers can (no API of the app's does). */
    fun closeCircle(id: Int) = stored("categories").forEach { category ->
        (category.get("circles") as MutableList<Any>).removeIf { it.get("board_id") == id }
    }
}

/** Types [word] into the search box and presses the keyboard's search key. */
fun AppDriver.search(word: String) {
    (find("input") as TextView).text = word
    (find("input") as TextView).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    idle()
}

/** Pulls the list down as the user does: the layout's refresh listener runs with the spinner shown. */
fun AppDriver.pull(idName: String) = pull(find(idName) as SwipeRefreshLayout)

fun AppDriver.pull(layout: SwipeRefreshLayout) {
    layout.isRefreshing = true
    val f = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (f.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    idle()
}

/** The shown list row holding [text]. */
fun AppDriver.rowWith(text: String): View = shown<RecyclerView>().flatMap { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
    .lastOrNull { text in it.texts() } ?: error("no row with '$text': ${texts()}")

/** The shown view with id [idName] on the screen itself (not in a dialog over it). */
fun AppDriver.page(idName: String): View {
    val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
    return shown<View>().firstOrNull { it.id == id } ?: error("no '$idName' on ${activity.javaClass.simpleName}")
}

/** Scrolls [rv] to its end, as the user does to load more. */
fun AppDriver.scrollToEnd(rv: RecyclerView) {
    rv.scrollToPosition(rv.adapter!!.itemCount - 1)
    idle(4)
}
