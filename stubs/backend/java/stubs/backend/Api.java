/*
 * Stand-in for the app's web API (backend stand-in): every endpoint of network/api/* under
 * /api/global/, answering from the Store in the shapes the app's model classes parse.
 * Answers are {"code":0,"data":...,"msg":"success"}; failures carry another code and data null:
 * 100002 no sign-in cookie, 100004 unknown service token, 700003 account being deleted,
 * 403 bad X-CSRF-Token or not allowed, 404 not found, 400 bad input; user/update: 100011 nickname
 * taken, 100012 no renames left (a user's renames_left, when set, counts down).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import stubs.backend.Store.Category;
import stubs.backend.Store.Circle;
import stubs.backend.Store.Comment;
import stubs.backend.Store.Message;
import stubs.backend.Store.Option;
import stubs.backend.Store.Post;
import stubs.backend.Store.Topic;
import stubs.backend.Store.User;
import stubs.backend.Store.Vote;

final class Api {
    static final int USER = 1, CSRF = 2;

    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(BackendServer.Req r);
    }

    record Route(int flags, Handler handler) {
    }

    final Map<String, Route> routes = new HashMap<>();
    private final Store st;
    private final String base;

    private void on(String key, int flags, Handler h) {
        routes.put(key, new Route(flags, h));
    }

    Api(Store st, String base) {
        this.st = st;
        this.base = base;
        // ---- CommonApiService ----
        on("POST img/middle-upload", USER, this::upload);
        on("POST share/add", 0, r -> {
            post(r.i("aid")).shares++;
            return true;
        });
        on("GET text/view/add", 0, r -> {
            post(r.qi("aid", 0)).views++;
            return true;
        });
        on("GET app/config", 0, r -> {
            JsonObject d = st.config.deepCopy();
            d.addProperty("token", Store.csrf(r.user == null ? "" : r.user.service_token));
            return d;
        });
        on("POST action/like", USER | CSRF, r -> {
            Post p = post(r.i("aid"));
            boolean like = r.bool("action");
            if (like && !p.likes.contains(r.user.user_id)) {
                p.likes.add(r.user.user_id);
                st.message(p.user, "LikeAnnounce", r.user, link(r.user) + " liked your post",
                        ext(shortText(p), p.aid), Store.cover(p));
            } else if (!like) {
                p.likes.remove(r.user.user_id);
            }
            return true;
        });
        on("POST user/follow", USER | CSRF, this::follow);
        on("POST text/report", USER | CSRF, r -> report(r, "post", post(r.i("aid")).aid, null));
        on("POST text/del", USER | CSRF, r -> {
            Post p = post(r.i("aid"));
            if (!p.user.equals(r.user.user_id) && !r.user.admin) throw new Fail(403, "not your post");
            p.deleted = true;
            return true;
        });
        on("POST vote/submit", USER | CSRF, this::voteSubmit);
        on("POST vote/cancel", USER | CSRF, r -> {
            Vote v = vote(r.i("vote_id"));
            boolean had = false;
            for (Option o : v.options) had |= o.voters.remove(r.user.user_id);
            if (!had) throw new Fail(400, "not voted");
            return true;
        });
        // ---- HomeApiService ----
        on("GET thread/index", 0, r -> {
            JsonArray list = new JsonArray();
            int limit = r.qi("limit", 10);
            for (Store.Banner b : st.banners) {
                if (list.size() >= limit) break;
                list.add(obj("desc", b.desc, "link", b.link, "pic_url", b.pic_url));
            }
            return obj("banner_list", list);
        });
        on("GET feed/list", USER, r -> feed(r, p -> r.user.following.contains(p.user), false));
        on("GET recommend/list", 0, r -> {
            List<Post> all = st.visiblePosts();
            all.sort(Comparator.comparingInt((Post p) -> -p.top).thenComparing(LATEST));
            return page(all, r, "records", p -> record(p, r.user));
        });
        on("GET user/recommend", 0, r -> {
            List<User> all = new ArrayList<>();
            for (User u : st.users) {
                if (u.deleting || u == r.user || (r.user != null && r.user.following.contains(u.user_id))) continue;
                all.add(u);
            }
            all.sort(Comparator.comparingInt(u -> -st.followers(u)));
            return page(all, r, "list", u -> userItem(u, r.user));
        });
        // ---- CircleApiService ----
        on("GET forum/info", 0, r -> board(circle(r.qi("board_id", 0)), r.user));
        on("GET join-forum/list", USER, r -> feed(r, p -> p.board != null && r.user.circles.contains(p.board), false));
        on("GET forum/list", 0, r -> {
            JsonArray list = new JsonArray();
            for (Category c : st.categories) list.add(category(c.name, c.circles, r.user));
            return obj("list", list);
        });
        on("GET forum/recommend", 0, r -> {
            JsonArray list = new JsonArray();
            for (Category c : st.categories) {
                List<Circle> open = new ArrayList<>();
                for (Circle b : c.circles) if (r.user == null || !r.user.circles.contains(b.board_id)) open.add(b);
                open.sort(Comparator.comparingInt(b -> -st.circleFollowers(b)));
                if (!open.isEmpty()) list.add(category(c.name, open, r.user));
            }
            return obj("after", "", "limit", list.size(), "list", list, "total", list.size());
        });
        on("GET board/search", 0, r -> {
            String k = keyword(r.q("board_name"));
            List<Circle> hits = new ArrayList<>();
            for (Circle b : st.allCircles()) if (has(b.board_name, k) || has(b.tags, k)) hits.add(b);
            return byPage(hits, r, "list", b -> board(b, r.user));
        });
        on("GET forum/user-collect", USER, r -> {
            List<Circle> mine = circlesOf(r.user);
            JsonArray list = new JsonArray();
            for (Circle b : mine) list.add(board(b, r.user));
            return obj("after", "", "limit", mine.size(), "list", list, "total", mine.size());
        });
        on("POST forum/collect", USER | CSRF, r -> {
            Circle b = circle(r.i("board_id"));
            r.user.circles.remove((Integer) b.board_id);
            if (r.i("collect_type") == 1) r.user.circles.add(b.board_id);
            return true;
        });
        on("GET forum/content-list-sort", 0, r -> {
            int id = circle(r.qi("board_id", 0)).board_id;
            return feed(r, p -> p.board != null && p.board == id, "hot".equals(r.q("sort_rule")));
        });
        // ---- MeApiService ----
        on("GET user/setting-info/new", USER, r -> pushSettings(r.user));
        on("POST app/agree-policy", 0, r -> {
            String dev = r.s("dev_id");
            if (dev.isEmpty()) throw new Fail(400, "dev_id missing");
            st.policy.put(dev, obj("user_id", r.user == null ? "" : r.user.user_id, "time", Store.now()));
            return true;
        });
        on("POST feedback/add", USER | CSRF, r -> {
            if (r.s("text").isBlank()) throw new Fail(400, "text missing");
            JsonElement images = r.body.get("image_list");
            st.feedback.add(obj("user_id", r.user.user_id, "text", r.s("text"), "email", r.s("email"),
                    "image_list", images == null ? new JsonArray() : images, "time", Store.now()));
            return true;
        });
        on("GET user/profile", 0, this::profile);
        on("GET forum/user-favour", 0, r -> page(circlesOf(user(r.q("user_id"))), r, "list", b -> board(b, r.user)));
        on("GET comment/user-comment", 0, r -> {
            String uid = user(r.q("user_id")).user_id;
            List<Comment> mine = new ArrayList<>();
            for (Comment c : st.comments) {
                if (c.user.equals(uid) && st.post(c.aid) != null && st.liveComments(c.aid).contains(c)) mine.add(c);
            }
            mine.sort(Comparator.comparingLong((Comment c) -> -c.created));
            return page(mine, r, "comment_list", this::userReply);
        });
        on("GET thread/user-thread", 0, r -> {
            String uid = user(r.q("user_id")).user_id;
            return feed(r, p -> p.user.equals(uid), false);
        });
        on("GET user/follow-list", 0, r -> {
            User u = user(r.q("user_id"));
            List<User> list = new ArrayList<>();
            if (r.qi("follow_type", 0) == 1) {
                for (User o : st.users) if (o.following.contains(u.user_id)) list.add(o);
            } else {
                for (int i = u.following.size() - 1; i >= 0; i--) {
                    User o = st.user(u.following.get(i));
                    if (o != null) list.add(o);
                }
            }
            return page(list, r, "list", o -> userItem(o, r.user));
        });
        on("GET user/post-like-list", USER, r -> feed(r, p -> p.likes.contains(r.user.user_id), false));
        on("GET user/data", USER, r -> userData(r.user));
        on("POST user/setting/all/new", USER | CSRF, r -> {
            int v = r.i("close_all_push") == 0 ? 0 : 1;
            for (String k : PUSH_KEYS) r.user.push.put(k + "_setting", v);
            return true;
        });
        on("POST user/update", USER | CSRF, r -> {
            if (r.body.has("user_name")) {
                String name = r.s("user_name").trim();
                if (name.isEmpty()) throw new Fail(400, "user_name empty");
                for (User o : st.users) if (o != r.user && o.user_name.equalsIgnoreCase(name)) throw new Fail(100011, "nickname taken");
                if (r.user.renames_left != null && !r.user.name_must_change) {
                    if (r.user.renames_left <= 0) throw new Fail(100012, "no renames left");
                    r.user.renames_left--;
                }
                r.user.user_name = name;
                r.user.name_must_change = false;
            }
            if (r.body.has("head_url")) r.user.head_url = r.s("head_url");
            return true;
        });
        on("GET user/search", 0, r -> {
            String k = keyword(r.q("user_names"));
            List<User> hits = new ArrayList<>();
            for (User u : st.users) if (!u.deleting && has(u.user_name, k)) hits.add(u);
            JsonObject paged = byPage(hits, r, "list", u -> obj("follow_status", follows(r.user, u),
                    "followed_by", r.user != null && u.following.contains(r.user.user_id),
                    "follower_cnt", st.followers(u), "format_follower_cnt", fmt(st.followers(u)),
                    "head_url", u.head_url, "user_id", u.user_id, "user_name", u.user_name));
            return paged.get("list");
        });
        on("GET message/middle-category", USER, r -> {
            JsonArray list = new JsonArray();
            for (String[] t : MESSAGE_TYPES) {
                int unread = 0;
                for (Message m : st.messages) if (m.to.equals(r.user.user_id) && m.type.equals(t[0]) && !m.read) unread++;
                list.add(obj("cnt", unread, "type", t[0],
                        "banner_info", obj("notice_name", t[1], "notice_banner", base + "img/p/" + t[2] + "-96x96.png")));
            }
            return list;
        });
        on("POST user/setting-update/new", USER | CSRF, r -> {
            if (!List.of(PUSH_KEYS).contains(r.s("setting_type"))) throw new Fail(400, "unknown setting_type");
            r.user.push.put(r.s("setting_type") + "_setting", r.i("setting_value") == 0 ? 0 : 1);
            return true;
        });
        on("GET user/del-state", USER | CSRF, r -> {
            if (!r.user.deleting) throw new Fail(1, "account is active");
            return true;
        });
        on("GET message/middle-list", USER, r -> {
            List<Message> list = new ArrayList<>();
            for (Message m : st.messages) if (m.to.equals(r.user.user_id) && m.type.equals(r.q("notice_type"))) list.add(m);
            list.sort(Comparator.comparingLong((Message m) -> -m.created).thenComparingLong(m -> -m.id));
            JsonObject out = page(list, r, "list", m -> messageItem(m, r.user));
            for (Message m : list) m.read = true;
            return out;
        });
        // ---- ThreadApiService ----
        on("GET content/search", 0, r -> {
            String k = keyword(r.q("keyword"));
            return feed(r, p -> has(p.title, k) || has(Store.plain(p), k), false);
        });
        on("POST message/create", USER | CSRF, this::createPost);
        // A deleted or unknown post answers code 0 without data (the app then shows "does not exist").
        on("GET text/info", 0, r -> st.post(r.qi("aid", 0)) == null ? null : record(post(r.qi("aid", 0)), r.user));
        on("GET comment/list", 0, r -> {
            List<Comment> roots = new ArrayList<>();
            for (Comment c : st.liveComments(post(r.qi("aid", 0)).aid)) if (c.parent == null) roots.add(c);
            sortComments(roots, r.qi("sort_type", 2));
            JsonObject page = page(roots, r, "list", c -> commentItem(c, r.user));
            // The total counts replies too (as the post's comment_cnt); the app subtracts a
            // deleted comment with its replies from it.
            page.addProperty("total", st.liveComments(post(r.qi("aid", 0)).aid).size());
            return page;
        });
        on("GET comment/reply-list", 0, r -> {
            Comment root = comment(r.q("comment_id"));
            List<Comment> list = st.replies(root);
            sortComments(list, r.qi("sort_type", 2));
            return page(list, r, "list", c -> commentItem(c, r.user));
        });
        on("POST comment/support", USER | CSRF, r -> {
            Comment c = comment(r.s("comment_id"));
            if (r.i("operation_action") == 1) {
                if (!c.likes.contains(r.user.user_id)) {
                    c.likes.add(r.user.user_id);
                    st.message(c.user, "LikeAnnounce", r.user, link(r.user) + " liked your comment",
                            ext(c.text, c.aid), "");
                }
            } else {
                c.likes.remove(r.user.user_id);
            }
            return true;
        });
        on("POST comment/add", USER | CSRF, this::addComment);
        on("POST comment/delete", USER | CSRF, r -> {
            Comment c = comment(r.s("comment_id"));
            if (!c.user.equals(r.user.user_id)) throw new Fail(403, "not your comment");
            c.deleted = true;
            return true;
        });
        on("POST comment/offline", USER | CSRF, r -> {
            Comment c = comment(r.s("comment_id"));
            if (!r.user.admin) throw new Fail(403, "not a manager");
            c.offline = true;
            st.message(c.user, "AnnounceOffline", null, "Your comment was taken offline by a moderator",
                    ext(c.text, c.aid), "");
            return true;
        });
        on("POST comment/report", USER | CSRF, r -> report(r, "comment", comment(r.s("comment_id")).aid, r.s("comment_id")));
        // ---- TopicApiService ----
        on("POST topic/create", USER | CSRF, r -> {
            String name = r.s("topic_name").trim().replaceFirst("^#+", "").trim();
            if (name.isEmpty()) throw new Fail(400, "topic_name empty");
            for (Topic t : st.topics) if (t.topic_name.equalsIgnoreCase(name)) return obj("id", t.topic_id);
            Topic t = new Topic();
            t.topic_id = st.nextTopicId();
            t.topic_name = name;
            t.creator = r.user.user_id;
            t.created = Store.now();
            t.order = t.topic_id;
            st.topics.add(t);
            return obj("id", t.topic_id);
        });
        on("GET topic/search", 0, r -> {
            String k = keyword(r.q("topic_name"));
            List<Topic> hits = new ArrayList<>();
            for (Topic t : st.topics) if (has(t.topic_name, k) || has(t.introduce, k)) hits.add(t);
            return page(hits, r, "records", this::topic);
        });
        on("GET topic/recommend", 0, r -> {
            List<Topic> all = new ArrayList<>(st.topics);
            if ("order".equals(r.q("stype"))) all.sort(Comparator.comparingInt((Topic t) -> t.order).thenComparingInt(t -> t.topic_id));
            else all.sort(Comparator.comparingInt(t -> -hot(t)));
            JsonArray list = new JsonArray();
            for (int i = 0; i < Math.min(all.size(), r.qi("limit", 10)); i++) list.add(topic(all.get(i)));
            return list;
        });
        on("GET topic/search-recommend", 0, r -> {
            List<Topic> all = new ArrayList<>(st.topics);
            all.sort(Comparator.comparingInt(t -> -hot(t)));
            JsonArray list = new JsonArray();
            for (int i = 0; i < Math.min(all.size(), r.qi("limit", 10)); i++) {
                JsonObject t = topic(all.get(i));
                t.addProperty("index", i + 1);
                list.add(t);
            }
            return obj("after", "", "limit", r.qi("limit", 10), "records", list, "total", list.size());
        });
        on("GET topic/info", 0, r -> topic(topic(r.qi("topic_id", 0))));
        on("GET topic/content-list", 0, r -> {
            int id = topic(r.qi("topic_id", 0)).topic_id;
            return feed(r, p -> p.topics.contains(id), "hot".equals(r.q("type")));
        });
    }

    static final String[][] MESSAGE_TYPES = {
            {"LikeAnnounce", "Likes", "f06292"}, {"CommentAnnounce", "Replies", "4fc3f7"},
            {"Followed", "New followers", "81c784"}, {"AnnounceOffline", "Notices", "ffb74d"}};

    static final String[] PUSH_KEYS = {"reply", "followed", "msg", "opx", "like"};

    static final Comparator<Post> LATEST = Comparator.comparingLong((Post p) -> -p.created).thenComparingInt(p -> -p.aid);

    // ---- writes ----

    private Object follow(BackendServer.Req r) {
        User u = user(r.s("follow_user_id"));
        if (u == r.user) throw new Fail(400, "cannot follow yourself");
        boolean was = r.user.following.remove(u.user_id);
        if (r.i("follow_type") == 1) {
            r.user.following.add(u.user_id);
            if (!was) st.message(u.user_id, "Followed", r.user, link(r.user) + " followed you", null, "");
        }
        return true;
    }

    private Object report(BackendServer.Req r, String kind, int aid, String commentId) {
        st.reports.add(obj("kind", kind, "aid", aid, "comment_id", commentId, "reason", r.s("reason"),
                "user_id", r.user.user_id, "time", Store.now()));
        return true;
    }

    private Object voteSubmit(BackendServer.Req r) {
        Vote v = vote(r.i("vote_id"));
        if (v.expire != 0 && v.expire < Store.now()) throw new Fail(400, "vote has ended");
        for (Option o : v.options) if (o.voters.contains(r.user.user_id)) throw new Fail(400, "already voted");
        Set<Integer> ids = new LinkedHashSet<>();
        JsonElement sent = r.body.get("vote_option_id");
        if (sent != null && sent.isJsonArray()) for (JsonElement e : sent.getAsJsonArray()) ids.add(e.getAsInt());
        if (ids.isEmpty() || (v.single && ids.size() > 1)) throw new Fail(400, "choose " + (v.single ? "one option" : "options"));
        List<Option> chosen = new ArrayList<>();
        for (int id : ids) {
            Option hit = null;
            for (Option o : v.options) if (o.option_id == id) hit = o;
            if (hit == null) throw new Fail(400, "unknown option " + id);
            chosen.add(hit);
        }
        for (Option o : chosen) o.voters.add(r.user.user_id);
        return true;
    }

    private Object createPost(BackendServer.Req r) {
        Post p = new Post();
        p.text = new com.google.gson.JsonPrimitive(r.s("text_content").trim());
        JsonElement imgs = r.body.get("img_list");
        if (imgs != null && imgs.isJsonArray()) {
            for (JsonElement e : imgs.getAsJsonArray()) p.imgs.add(e.getAsJsonObject().get("url").getAsString());
        }
        if (Store.plain(p).isEmpty() && p.imgs.isEmpty()) throw new Fail(400, "empty post");
        JsonElement topics = r.body.get("topic_list");
        if (topics != null && topics.isJsonArray()) {
            for (JsonElement e : topics.getAsJsonArray()) {
                int id = e.getAsJsonObject().get("topic_id").getAsInt();
                if (st.topic(id) != null && !p.topics.contains(id)) p.topics.add(id);
            }
        }
        if (r.body.has("board_id")) p.board = circle(r.i("board_id")).board_id;
        p.aid = st.nextAid();
        p.user = r.user.user_id;
        p.created = Store.now();
        st.posts.add(p);
        return obj("aid", p.aid);
    }

    private Object addComment(BackendServer.Req r) {
        Post p = post(r.i("aid"));
        Comment c = new Comment();
        c.text = r.s("text").trim();
        JsonElement images = r.body.get("images");
        if (images != null && images.isJsonArray()) {
            for (JsonElement e : images.getAsJsonArray()) c.imgs.add(e.getAsJsonObject().get("image_url").getAsString());
        }
        if (c.text.isEmpty() && c.imgs.isEmpty()) throw new Fail(400, "empty comment");
        Comment target = r.s("comment_id").isEmpty() ? null : comment(r.s("comment_id"));
        if (target != null) {
            if (target.aid != p.aid) throw new Fail(400, "comment is on another post");
            c.parent = target.parent == null ? target.id : target.parent;
            c.reply_to = target.user;
        }
        c.id = st.nextCommentId();
        c.aid = p.aid;
        c.user = r.user.user_id;
        c.created = Store.now();
        st.comments.add(c);
        st.message(p.user, "CommentAnnounce", r.user, link(r.user) + " commented: " + c.text, ext(shortText(p), p.aid), Store.cover(p));
        if (target != null && !target.user.equals(p.user)) {
            st.message(target.user, "CommentAnnounce", r.user, link(r.user) + " replied: " + c.text, ext(target.text, p.aid), "");
        }
        return true;
    }

    private Object upload(BackendServer.Req r) {
        JsonArray list = new JsonArray();
        for (BackendServer.Part part : r.parts) {
            if (part.filename() == null) continue;
            String format = format(part.data(), part.filename());
            String id = String.valueOf(st.uploads.size() + 1);
            String name = id + "." + format;
            String url = base + "img/u/" + name;
            st.files.put(name, part.data());
            st.uploads.add(obj("img_id", id, "url", url, "format", format, "size", part.data().length,
                    "filename", part.filename(), "user_id", r.user.user_id, "time", Store.now()));
            list.add(obj("format", format, "img_id", id, "url", url));
        }
        if (list.isEmpty()) throw new Fail(400, "no image");
        return obj("image_list", list, "total", list.size());
    }

    static String format(byte[] d, String filename) {
        if (d.length > 3 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') return "png";
        if (d.length > 2 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) return "jpg";
        if (d.length > 3 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') return "gif";
        if (d.length > 11 && d[8] == 'W' && d[9] == 'E' && d[10] == 'B' && d[11] == 'P') return "webp";
        int dot = filename.lastIndexOf('.');
        String ext = dot < 0 ? "" : filename.substring(dot + 1).toLowerCase(Locale.ROOT);
        return ext.matches("[a-z0-9]{1,5}") ? ext : "bin";
    }

    // ---- reads ----

    private JsonObject feed(BackendServer.Req r, Predicate<Post> keep, boolean hot) {
        List<Post> list = new ArrayList<>();
        for (Post p : st.visiblePosts()) if (keep.test(p)) list.add(p);
        list.sort(hot ? Comparator.comparingInt((Post p) -> -st.hot(p)).thenComparing(LATEST) : LATEST);
        return page(list, r, "records", p -> record(p, r.user));
    }

    /** A page by the "after" cursor (the offset of the next page, "" when there is none). */
    private static <T> JsonObject page(List<T> all, BackendServer.Req r, String key, Function<T, JsonElement> f) {
        int off = 0;
        try {
            off = Math.max(0, Integer.parseInt(r.q("after")));
        } catch (NumberFormatException ignored) {
        }
        return slice(all, off, r.qi("limit", 10), key, f);
    }

    /** A page by page number (1 for the first). */
    private static <T> JsonObject byPage(List<T> all, BackendServer.Req r, String key, Function<T, JsonElement> f) {
        int limit = r.qi("limit", 10);
        return slice(all, Math.max(0, r.qi("page", 1) - 1) * Math.max(1, limit), limit, key, f);
    }

    private static <T> JsonObject slice(List<T> all, int off, int limit, String key, Function<T, JsonElement> f) {
        if (limit <= 0) limit = 10;
        JsonArray list = new JsonArray();
        for (int i = off; i < Math.min(all.size(), off + limit); i++) list.add(f.apply(all.get(i)));
        String after = off + limit < all.size() ? String.valueOf(off + limit) : "";
        return obj("after", after, "limit", limit, key, list, "total", all.size());
    }

    private JsonObject record(Post p, User me) {
        User a = st.user(p.user);
        boolean mine = me != null && me.user_id.equals(p.user);
        JsonArray boards = new JsonArray();
        Circle b = p.board == null ? null : st.circle(p.board);
        if (b != null) boards.add(obj("board_id", b.board_id, "board_name", b.board_name));
        JsonArray imgs = new JsonArray();
        for (int i = 0; i < p.imgs.size(); i++) imgs.add(obj("image_id", p.aid + "-" + (i + 1), "url", p.imgs.get(i)));
        JsonArray topics = new JsonArray();
        for (int id : p.topics) {
            Topic t = st.topic(id);
            if (t != null) topics.add(obj("topic_id", t.topic_id, "topic_name", t.topic_name));
        }
        JsonArray videos = new JsonArray();
        for (Store.Video v : p.videos) videos.add(obj("cover", v.cover, "url", v.url, "title", v.title));
        String text = p.text == null || p.text.isJsonNull() ? "" : p.text.isJsonPrimitive() ? p.text.getAsString() : p.text.toString();
        String summary = Store.plain(p);
        return obj("aid", p.aid, "announce_type", p.type,
                "auth", obj("can_del", mine || (me != null && me.admin), "can_edit", mine, "can_report", me != null && !mine),
                "author", obj("author_id", a.user_id, "author_name", a.user_name, "follow_status", follows(me, a),
                        "follower_cnt", st.followers(a), "following_cnt", a.following.size(), "head_url", a.head_url),
                "board", boards, "channel", "app", "comment_cnt", st.liveComments(p.aid).size(), "cover", Store.cover(p),
                "create_time", p.created, "create_time_format", date(p.created), "device_type", "Android",
                "ext_url", "", "extra_a", p.link == null ? "" : p.link.toString(), "favorite", false, "favorite_cnt", 0,
                "img_info", imgs, "is_good", p.good, "is_recommend", 0, "is_top", p.top,
                "like", me != null && p.likes.contains(me.user_id), "like_cnt", p.likes.size(), "share_cnt", p.shares,
                "summary", summary.length() > 140 ? summary.substring(0, 140) : summary, "tags", "",
                "text_content", text, "title", p.title, "topics", topics, "user_id", p.user, "video_info", videos,
                "view_count", p.views, "vote_info", p.vote == null ? null : vote(p.vote, me));
    }

    private JsonObject vote(Vote v, User me) {
        Set<String> voters = new LinkedHashSet<>();
        JsonArray options = new JsonArray();
        for (Option o : v.options) {
            voters.addAll(o.voters);
            options.add(obj("option_id", o.option_id, "option_content", o.content, "option_cnt", o.voters.size(),
                    "vote_status", me != null && o.voters.contains(me.user_id)));
        }
        return obj("info", obj("vote_id", v.vote_id, "vote_subject", v.subject,
                "vote_status", me != null && voters.contains(me.user_id), "is_single", v.single,
                "vote_cnt", v.options.stream().mapToInt(o -> o.voters.size()).sum(),   // option picks, as the app counts them
                "is_out_date", v.expire != 0 && v.expire < Store.now(), "expire_time", v.expire,
                "expire_time_format", v.expire == 0 ? "" : date(v.expire)), "option", options);
    }

    private JsonObject category(String name, List<Circle> circles, User me) {
        JsonArray list = new JsonArray();
        for (Circle b : circles) list.add(board(b, me));
        return obj("board_list", list, "board_type", name);
    }

    private JsonObject board(Circle b, User me) {
        int followers = st.circleFollowers(b), posts = 0, views = 0;
        for (Post p : st.visiblePosts()) {
            if (p.board != null && p.board == b.board_id) {
                posts++;
                views += p.views;
            }
        }
        return obj("announce_cnt", posts, "banner", b.banner, "board_id", b.board_id, "board_name", b.board_name,
                "board_types", st.categoryOf(b), "collect", me != null && me.circles.contains(b.board_id),
                "collect_cnt", followers, "create_time", b.created, "follow_cnt", followers, "order", b.order,
                "status", 1, "tags", b.tags, "topic_ids", b.topic_ids, "url", b.icon, "view_cnt", views,
                "format_collect_cnt", fmt(followers), "itemType", 0);
    }

    private List<Circle> circlesOf(User u) {
        List<Circle> out = new ArrayList<>();
        for (int id : u.circles) {
            Circle b = st.circle(id);
            if (b != null) out.add(b);
        }
        return out;
    }

    private int hot(Topic t) {
        int hot = 0;
        for (Post p : st.visiblePosts()) if (p.topics.contains(t.topic_id)) hot += st.hot(p) + 10;
        return hot;
    }

    private JsonObject topic(Topic t) {
        int posts = 0, views = 0;
        Set<String> authors = new LinkedHashSet<>();
        for (Post p : st.visiblePosts()) {
            if (p.topics.contains(t.topic_id)) {
                posts++;
                views += p.views;
                authors.add(p.user);
            }
        }
        return obj("announce_cnt", posts, "banner", t.banner, "create_time", t.created, "format_announce_cnt", fmt(posts),
                "hot_value", hot(t), "introduce", t.introduce, "is_hot", t.is_hot, "is_top", t.is_top, "order", t.order,
                "status", 1, "topic_id", t.topic_id, "topic_name", t.topic_name, "url", t.banner, "user_cnt", authors.size(),
                "view_cnt", views);
    }

    private JsonObject userItem(User u, User me) {
        return obj("follow_status", follows(me, u), "follower_cnt", st.followers(u), "icon", u.head_url,
                "user_id", u.user_id, "user_name", u.user_name);
    }

    private JsonObject profile(BackendServer.Req r) {
        String id = r.q("user_id");
        User u = id.isEmpty() && r.user != null ? r.user : user(id);
        return obj("admin_id", u.admin ? 1 : 0, "coin_cnt", 0, "follow_status", follows(r.user, u),
                "follower_cnt", st.followers(u), "following_cnt", u.following.size(), "group_id", u.admin ? 1 : 10,
                "group_name", u.group_name, "head_url", u.head_url, "medal_cnt", 0, "old_comment_open", true,
                "old_favor_open", true, "old_thread_open", true, "point", u.point, "registered_day", days(u),
                "signature", u.signature, "status", !u.deleting, "user_account", account(u),
                "user_id", u.user_id, "user_name", u.user_name);
    }

    private JsonObject userData(User u) {
        int posts = 0, unread = 0, notices = 0;
        for (Post p : st.visiblePosts()) if (p.user.equals(u.user_id)) posts++;
        for (Message m : st.messages) {
            if (m.to.equals(u.user_id) && !m.read) {
                unread++;
                if (m.type.equals("AnnounceOffline")) notices++;
            }
        }
        return obj("circle_cnt", circlesOf(u).size(), "follower_cnt", st.followers(u), "following_cnt", u.following.size(),
                "head_url", u.head_url, "msg_cnt", unread, "name_must_change", u.name_must_change, "notice_cnt", notices,
                "point", u.point, "post_cnt", posts, "registered_day", days(u), "signature", u.signature,
                "status", !u.deleting, "token", Store.csrf(u.service_token), "user_id", u.user_id, "user_name", u.user_name);
    }

    private JsonObject pushSettings(User u) {
        JsonObject o = new JsonObject();
        for (String k : PUSH_KEYS) o.addProperty(k + "_setting", u.push.getOrDefault(k + "_setting", 1));
        return o;
    }

    private JsonObject messageItem(Message m, User me) {
        User from = m.from == null ? null : st.user(m.from);
        return obj("content", m.content, "create_time", date(m.created), "create_timestamp", m.created,
                "ext", m.ext == null ? "" : m.ext.toString(), "follow_status", from != null && follows(me, from),
                "icon", from == null ? base + "img/p/ffb74d-96x96.png" : from.head_url, "type", m.type,
                "cover", m.cover, "itemType", 0);
    }

    private void sortComments(List<Comment> list, int sortType) {
        Comparator<Comment> newest = Comparator.comparingLong((Comment c) -> -c.created).thenComparing(c -> c.id, Comparator.reverseOrder());
        list.sort(sortType == 1 ? Comparator.comparingInt((Comment c) -> -c.likes.size()).thenComparing(newest) : newest);
    }

    private JsonObject commentItem(Comment c, User me) {
        User a = st.user(c.user), to = c.reply_to == null ? null : st.user(c.reply_to);
        List<Comment> replies = c.parent == null ? st.replies(c) : List.of();
        JsonArray reply = new JsonArray();
        for (int i = 0; i < Math.min(2, replies.size()); i++) {
            Comment x = replies.get(i);
            User xto = x.reply_to == null ? null : st.user(x.reply_to);
            reply.add(obj("reply_user_name", st.user(x.user).user_name, "reply_text", x.text,
                    "source_user_name", xto == null ? "" : xto.user_name));
        }
        boolean mine = me != null && me.user_id.equals(c.user);
        return obj("aid", c.aid, "comment_id", c.id, "comment_image", images(c.imgs), "comment_text", c.text,
                "comment_time", date(c.created), "comment_timestamp", c.created, "comment_user_icon", a.head_url,
                "comment_user_id", a.user_id, "comment_user_name", a.user_name, "comment_user_title", a.group_name,
                "is_author", st.post(c.aid) != null && st.post(c.aid).user.equals(a.user_id), "is_top", false,
                "source_comment_id", c.parent == null ? "" : c.parent, "source_user_icon", to == null ? "" : to.head_url,
                "source_user_id", to == null ? "" : to.user_id, "user_is_follow", follows(me, a),
                "source_user_name", to == null ? "" : to.user_name, "support_status", me != null && c.likes.contains(me.user_id),
                "support_cnt", c.likes.size(), "reply", reply, "reply_cnt", replies.size(),
                "permission", obj("can_report", me != null && !mine, "can_delete", mine, "can_manage", me != null && me.admin),
                "itemType", 0);
    }

    private JsonObject userReply(Comment c) {
        User a = st.user(c.user);
        Post p = st.post(c.aid);
        Comment root = c.parent == null ? null : st.comment(c.parent);
        User src = st.user(root == null ? p.user : c.reply_to == null ? root.user : c.reply_to);
        return obj("itemType", 0, "aid", c.aid, "comment_id", c.id, "is_delete", false, "is_reply_announce", root == null,
                "publish_time", date(c.created), "publish_timestamp", c.created, "source_author", src.user_name,
                "source_author_head_url", src.head_url, "source_author_id", src.user_id,
                "source_id", root == null ? String.valueOf(p.aid) : root.id,
                "source_image_list", images(root == null ? p.imgs : root.imgs),
                "source_text", root == null ? shortText(p) : root.text, "text", c.text, "text_author", a.user_name,
                "text_author_head_url", a.head_url, "text_author_id", a.user_id, "text_image_list", images(c.imgs));
    }

    // ---- helpers ----

    private Post post(int aid) {
        Post p = st.post(aid);
        if (p == null) throw new Fail(404, "post not found");
        return p;
    }

    private Comment comment(String id) {
        Comment c = st.comment(id);
        if (c == null) throw new Fail(404, "comment not found");
        return c;
    }

    private Circle circle(int id) {
        Circle b = st.circle(id);
        if (b == null) throw new Fail(404, "circle not found");
        return b;
    }

    private Topic topic(int id) {
        Topic t = st.topic(id);
        if (t == null) throw new Fail(404, "topic not found");
        return t;
    }

    private User user(String id) {
        User u = st.user(id);
        if (u == null) throw new Fail(404, "user not found");
        return u;
    }

    private Vote vote(int id) {
        Vote v = st.vote(id);
        if (v == null) throw new Fail(404, "vote not found");
        return v;
    }

    private static boolean follows(User me, User u) {
        return me != null && me.following.contains(u.user_id);
    }

    private static String link(User u) {
        return "<a href=\"/user/" + u.user_id + "\">" + u.user_name + "</a>";
    }

    private static JsonObject ext(String message, int aid) {
        return obj("message", message, "tid", aid);
    }

    private static String shortText(Post p) {
        String s = p.title.isEmpty() ? Store.plain(p) : p.title;
        return s.length() > 80 ? s.substring(0, 80) : s;
    }

    private static JsonArray images(List<String> urls) {
        JsonArray a = new JsonArray();
        for (String u : urls) a.add(obj("image_url", u, "width", 0, "height", 0));
        return a;
    }

    private static long account(User u) {
        try {
            return Long.parseLong(u.user_id);
        } catch (NumberFormatException e) {
            return u.user_id.hashCode() & 0xffffffffL;
        }
    }

    private static int days(User u) {
        return (int) Math.max(1, (Store.now() - u.registered) / 86400);
    }

    private static boolean has(String text, String keyword) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    static String fmt(int n) {
        return n < 1000 ? String.valueOf(n) : String.format(Locale.ROOT, "%.1fk", n / 1000f);
    }

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneOffset.UTC);

    static String date(long seconds) {
        return DATE.format(Instant.ofEpochSecond(seconds));
    }

    /**
     * The app sends search words encoded (Utils.getEncryptContent): Base64 interleaved with a key,
     * then '=', '+', '/' spelled out. With the key in system property pocobbs.backend.searchKey
     * (the host passes the app's own key), this undoes that; without it the word is taken as is.
     */
    static String keyword(String raw) {
        String key = System.getProperty("pocobbs.backend.searchKey", "");
        if (key.isEmpty() || raw.isEmpty()) return raw;
        String e = raw.replace("O0O0O", "=").replace("o000o", "+").replace("oo00o", "/");
        int shared = e.length() > 2 * key.length() ? key.length() : e.length() / 2;
        StringBuilder b64 = new StringBuilder();
        for (int i = 0; i < shared; i++) b64.append(e.charAt(2 * i));
        b64.append(e, 2 * shared, e.length());
        try {
            return new String(Base64.getMimeDecoder().decode(b64.toString()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException x) {
            return raw;
        }
    }

    /** A JsonObject from key/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement je ? je : Store.GSON.toJsonTree(v));
        }
        return o;
    }
}
