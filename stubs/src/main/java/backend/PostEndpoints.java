/*
 * Stand-in for the app's post, feed, comment, like and buzz services (part "Posts and feed"): posts and their
 * reactions live in memory, per server. Answers are built from the requests, in the shape the app's beans read:
 * thoughts/post/* and thoughts/feed/* (FeedStreamBean, FeedStreamList), comments/* (ComentLisBean, LiveListBean,
 * OperateLikeBean), moments/content/detail (ContentItemBean) and buzz/* (BuzzModel, BuzzWrapper), where a buzz is
 * a post and its topics are the #tags of its text. Votes (the space's vote component, userspace/vote/*: VoteDetailBean,
 * VoteUsers) are made by a test's own call and answered by the users' ballots, one each; team-ups
 * (userspace/teamup/detail: TeamupDetailBean) are a user's group offer, its members and introduction. Events
 * (userspace/event/members: EventMemberList; event/sign_up: a member leaves, the creator ends it) are a creator's
 * offline event and its members. The team-up editor's group list (group-server/.../get_group_info_list:
 * SelectGroupChatBean) is read from the chat part's groups (ChatEndpoints.im()): those the caller is in, or owns.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PostEndpoints {

    /** Posts a feed page holds (the app's StreamViewModel.ONE_PAGE_COUNT). */
    static final int FEED_PAGE = 5;
    static final int LIST_PAGE = 20;
    static final int MAX_TEXT = 1000;
    private static final Pattern TAG = Pattern.compile("#([\\p{L}\\p{N}_]+)");
    private static final Map<BackendServer, PostEndpoints> PARTS = Collections.synchronizedMap(new WeakHashMap<>());

    static final class Comment {
        String id, userId, text, replyUserId, replyCommentId;
        long time;
    }

    static final class Post {
        String id, userId, text;
        long time, seq;
        JsonArray images = new JsonArray();
        final Set<String> topics = new LinkedHashSet<>();
        final Map<String, Long> likes = Collections.synchronizedMap(new LinkedHashMap<>());
        final List<Comment> comments = Collections.synchronizedList(new ArrayList<>());
    }

    static final class Vote {
        String id, name, startUserId;
        final Map<String, String> options = new LinkedHashMap<>();
        /** Each voter's option, in the order they voted. */
        final Map<String, String> ballots = Collections.synchronizedMap(new LinkedHashMap<>());
        final Map<String, Long> times = Collections.synchronizedMap(new LinkedHashMap<>());
    }

    static final class Teamup {
        String id, userId, groupId, groupName, introduction;
        final Set<String> members = Collections.synchronizedSet(new LinkedHashSet<>());
    }

    static final class Event {
        String id, creator;
        boolean over;
        final Set<String> members = Collections.synchronizedSet(new LinkedHashSet<>());
    }

    private final Map<String, Event> events = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, Teamup> teamups = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, Vote> votes = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, Post> posts = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Each user's friends (both ways once made). */
    private final Map<String, Set<String>> friends = Collections.synchronizedMap(new LinkedHashMap<>());
    private final AtomicLong ids = new AtomicLong(1000);

    /** This server's post store. */
    public static PostEndpoints of(BackendServer server) {
        return PARTS.get(server);
    }

    /** Makes two users friends: each sees the other's posts in the follow feed. */
    public void befriend(String a, String b) {
        friends.computeIfAbsent(a, k -> Collections.synchronizedSet(new LinkedHashSet<>())).add(b);
        friends.computeIfAbsent(b, k -> Collections.synchronizedSet(new LinkedHashSet<>())).add(a);
    }

    /** How many users like the post (for tests that check what reached the server). */
    public int likeCount(String postId) {
        return post(postId).likes.size();
    }

    /** Starts a vote of startUserId's with the given options (ids o1, o2...); returns its id. */
    public String addVote(String startUserId, String name, String... options) {
        Vote vote = new Vote();
        vote.id = "v" + ids.incrementAndGet();
        vote.name = name;
        vote.startUserId = startUserId;
        for (int i = 0; i < options.length; i++) vote.options.put("o" + (i + 1), options[i]);
        votes.put(vote.id, vote);
        return vote.id;
    }

    /** Starts a team-up of userId's for a group (its members the starter and those given); returns its id. */
    public String addTeamup(String userId, String groupName, String introduction, String... members) {
        Teamup teamup = new Teamup();
        teamup.id = "t" + ids.incrementAndGet();
        teamup.userId = userId;
        teamup.groupId = "g" + ids.incrementAndGet();
        teamup.groupName = groupName;
        teamup.introduction = introduction;
        teamup.members.add(userId);
        Collections.addAll(teamup.members, members);
        teamups.put(teamup.id, teamup);
        return teamup.id;
    }

    /** Starts an event of creator's (its members the creator and those given); returns its id. */
    public String addEvent(String creator, String... members) {
        Event event = new Event();
        event.id = "e" + ids.incrementAndGet();
        event.creator = creator;
        event.members.add(creator);
        Collections.addAll(event.members, members);
        events.put(event.id, event);
        return event.id;
    }

    /** Whether the user is still among the event's members; whether the event is over. */
    public boolean inEvent(String eventId, String userId) {
        return event(eventId).members.contains(userId);
    }

    public boolean eventOver(String eventId) {
        return event(eventId).over;
    }

    /** The option the user voted for, or null. */
    public String ballot(String voteId, String userId) {
        return vote(voteId).ballots.get(userId);
    }

    public static void register(BackendServer s) {
        PostEndpoints p = new PostEndpoints();
        PARTS.put(s, p);
        s.on("api/proxy/thoughts/post/publish", p::publish);
        s.on("api/proxy/thoughts/post/del", p::delete);
        s.on("api/proxy/thoughts/post/info", call -> p.feedBean(p.post(call.param("post_id")), call.userId()));
        s.on("api/proxy/thoughts/feed/follow", call -> p.feed(call, true));
        s.on("api/proxy/thoughts/feed/preferred", call -> p.feed(call, false));
        s.on("api/proxy/moments/content/detail", call -> p.contentBean(p.post(call.param("content_id")), call.userId()));
        s.on("api/proxy/comments/comment/get_list", p::comments);
        s.on("api/proxy/comments/comment/publish", p::comment);
        s.on("api/proxy/comments/like/get_list", p::likes);
        s.on("api/proxy/comments/like/publish", p::like);
        s.on("api/proxy/buzz/content/query/detail", call -> p.buzzBean(p.post(call.param("buzz_id")), call.userId()));
        s.on("api/proxy/buzz/topic/detail", p::topic);
        s.on("api/proxy/userspace/vote/detail", call -> p.voteBean(p.vote(call.param("vote_id")), call.userId()));
        s.on("api/proxy/userspace/vote/submit", p::submitVote);
        s.on("api/proxy/userspace/vote/users", p::voteUsers);
        s.on("api/proxy/userspace/teamup/detail", p::teamupDetail);
        s.on("api/proxy/userspace/event/members", p::eventMembers);
        s.on("api/proxy/userspace/event/sign_up", p::signUpEvent);
        s.on("group-server/group/v1/group/get_group_info_list", PostEndpoints::groupList);
    }

    /** The caller's groups (only those it owns for is_owner=1), at most page_size of them, as SelectGroupChatBean. */
    private static Object groupList(BackendServer.Call call) {
        String me = call.userId();
        boolean ownedOnly = "1".equals(call.param("is_owner"));
        int size = call.param("page_size") == null ? LIST_PAGE : Integer.parseInt(call.param("page_size"));
        JsonArray hits = new JsonArray();
        int total = 0;
        for (imserver.ImServer.Group group : ChatEndpoints.im().groups.values()) {
            if (!group.members.contains(me) || (ownedOnly && !me.equals(group.owner))) continue;
            total++;
            if (hits.size() >= size) continue;
            JsonObject hit = new JsonObject();
            hit.addProperty("group_id", group.id);
            hit.addProperty("group_name", group.name);
            JsonArray avatars = new JsonArray();
            hit.add("avatar", avatars);
            hits.add(hit);
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("page_size", size);
        bean.addProperty("hit_num", hits.size());
        bean.addProperty("total_num", total);
        bean.add("hits", hits);
        return bean;
    }

    Event event(String id) {
        Event event = id == null ? null : events.get(id);
        if (event == null) throw new BackendServer.Refused(404, "no such event: " + id);
        return event;
    }

    private Object eventMembers(BackendServer.Call call) {
        Event event = event(call.param("event_id"));
        JsonArray list = new JsonArray();
        List<String> members;
        synchronized (event.members) {
            members = new ArrayList<>(event.members);
        }
        for (String member : members) {
            JsonObject profile = ProfileEndpoints.USERS.get(member);
            JsonObject m = new JsonObject();
            m.addProperty("userid", member);
            m.addProperty("nickname", profile != null && profile.has("nickname") ? profile.get("nickname").getAsString() : member);
            m.addProperty("profile", "");
            m.addProperty("status", 1);
            m.addProperty("create_at", 0);
            list.add(m);
        }
        JsonObject bean = new JsonObject();
        bean.add("member_list", list);
        return bean;
    }

    /** The detail sheet's end and exit both send this: the creator ends the event, a member leaves it. */
    private Object signUpEvent(BackendServer.Call call) {
        String user = call.userId();
        Event event = event(call.param("event_id"));
        if (event.over) throw new BackendServer.Refused(409, "the event is over");
        if (user.equals(event.creator)) {
            event.over = true;
        } else if (!event.members.remove(user)) {
            throw new BackendServer.Refused(409, "not a member");
        }
        return new JsonObject();
    }

    /** The team-up the starter (userid) offers under team_id, as the viewer sees it. */
    private Object teamupDetail(BackendServer.Call call) {
        String viewer = call.userId();
        Teamup teamup = call.param("team_id") == null ? null : teamups.get(call.param("team_id"));
        if (teamup == null || !teamup.userId.equals(call.param("userid"))) {
            throw new BackendServer.Refused(404, "no such team-up: " + call.param("team_id"));
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("id", teamup.id);
        bean.addProperty("group_id", teamup.groupId);
        bean.addProperty("group_name", teamup.groupName);
        bean.addProperty("introduction", teamup.introduction);
        bean.addProperty("group_num", teamup.members.size());
        bean.addProperty("has_joined", teamup.members.contains(viewer));
        bean.add("avatars", new JsonArray());
        return bean;
    }

    Vote vote(String id) {
        Vote vote = id == null ? null : votes.get(id);
        if (vote == null) throw new BackendServer.Refused(404, "no such vote: " + id);
        return vote;
    }

    private JsonObject voteBean(Vote vote, String viewer) {
        JsonObject bean = new JsonObject();
        bean.addProperty("vote_id", vote.id);
        bean.addProperty("name", vote.name);
        bean.addProperty("start_user_id", vote.startUserId);
        int total;
        Map<String, String> ballots;
        synchronized (vote.ballots) {
            ballots = new LinkedHashMap<>(vote.ballots);
        }
        total = ballots.size();
        JsonArray options = new JsonArray();
        for (Map.Entry<String, String> option : vote.options.entrySet()) {
            long count = ballots.values().stream().filter(option.getKey()::equals).count();
            JsonObject o = new JsonObject();
            o.addProperty("option_id", option.getKey());
            o.addProperty("name", option.getValue());
            o.addProperty("vote_count", count);
            o.addProperty("proportion", total == 0 ? 0 : (int) (count * 100 / total));
            o.addProperty("is_vote", option.getKey().equals(ballots.get(viewer)));
            options.add(o);
        }
        bean.add("options", options);
        return bean;
    }

    /** One ballot a user, for one of the vote's options. */
    private Object submitVote(BackendServer.Call call) {
        String user = call.userId();
        Vote vote = vote(call.param("vote_id"));
        JsonElement chosen = call.body.get("option_ids");
        if (chosen == null || !chosen.isJsonArray() || chosen.getAsJsonArray().size() != 1) {
            throw new BackendServer.Refused(400, "one option, please");
        }
        String option = chosen.getAsJsonArray().get(0).getAsString();
        if (!vote.options.containsKey(option)) throw new BackendServer.Refused(400, "no such option: " + option);
        synchronized (vote.ballots) {
            if (vote.ballots.containsKey(user)) throw new BackendServer.Refused(409, "already voted");
            vote.ballots.put(user, option);
            vote.times.put(user, System.currentTimeMillis());
        }
        return voteBean(vote, user);
    }

    /** The voters after last_id (their place in the list), page_size at most; last_id -1 ends the list. Only the vote's starter and those who voted see them. */
    private Object voteUsers(BackendServer.Call call) {
        String user = call.userId();
        Vote vote = vote(call.param("vote_id"));
        if (!user.equals(vote.startUserId) && !vote.ballots.containsKey(user)) throw new BackendServer.Refused(403, "vote first");
        int from = call.param("last_id") == null ? 0 : Integer.parseInt(call.param("last_id"));
        int size = call.param("page_size") == null ? LIST_PAGE : Integer.parseInt(call.param("page_size"));
        List<String> voters;
        synchronized (vote.ballots) {
            voters = new ArrayList<>(vote.ballots.keySet());
        }
        JsonArray list = new JsonArray();
        int end = Math.min(voters.size(), Math.max(from, 0) + size);
        for (int i = Math.max(from, 0); i < end; i++) {
            String voter = voters.get(i);
            JsonObject u = new JsonObject();
            u.addProperty("userid", voter);
            JsonObject profile = ProfileEndpoints.USERS.get(voter);
            u.addProperty("nickname", profile != null && profile.has("nickname") ? profile.get("nickname").getAsString() : voter);
            u.addProperty("profile", "");
            u.addProperty("vote_time", vote.times.getOrDefault(voter, 0L));
            list.add(u);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("last_id", end < voters.size() ? end : -1);
        answer.add("vote_users", list);
        return answer;
    }

    Post post(String id) {
        Post post = id == null ? null : posts.get(id);
        if (post == null) throw new BackendServer.Refused(404, "no such post: " + id);
        return post;
    }

    private Object publish(BackendServer.Call call) {
        String user = call.userId();
        String text = call.param("post_thought") == null ? "" : call.param("post_thought").trim();
        JsonArray images = new JsonArray();
        JsonElement media = call.body.get("post_media");
        if (media != null && media.isJsonPrimitive()) media = JsonParser.parseString(media.getAsString());
        if (media != null && media.isJsonObject()) {
            JsonObject m = media.getAsJsonObject();
            // GsonUtils writes the media JSONObject of generatePublishMap with its fields under "nameValuePairs".
            if (m.has("nameValuePairs")) m = m.getAsJsonObject("nameValuePairs");
            JsonElement list = m.get("images");
            if (list != null && list.isJsonObject() && list.getAsJsonObject().has("values")) {
                list = list.getAsJsonObject().get("values");
            }
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject image = e.getAsJsonObject();
                    if (image.has("nameValuePairs")) image = image.getAsJsonObject("nameValuePairs");
                    String url = str(image, "remoteUrl", str(image, "url", ""));
                    if (url.isEmpty()) continue;
                    JsonObject out = new JsonObject();
                    out.addProperty("url", url);
                    out.addProperty("width", num(image, "width"));
                    out.addProperty("height", num(image, "height"));
                    out.addProperty("type", num(image, "type"));
                    images.add(out);
                }
            }
        }
        if (text.isEmpty() && images.size() == 0) throw new BackendServer.Refused(400, "empty post");
        if (text.codePointCount(0, text.length()) > MAX_TEXT) throw new BackendServer.Refused(400, "text too long");
        Post post = new Post();
        post.seq = ids.incrementAndGet();
        post.id = "p" + post.seq;
        post.userId = user;
        post.text = text;
        post.images = images;
        post.time = System.currentTimeMillis();
        Matcher tags = TAG.matcher(text);
        while (tags.find()) post.topics.add(tags.group(1));
        posts.put(post.id, post);
        JsonObject answer = new JsonObject();
        answer.addProperty("post_id", post.id);
        return answer;
    }

    private Object delete(BackendServer.Call call) {
        Post post = post(call.param("post_id"));
        if (!post.userId.equals(call.userId())) throw new BackendServer.Refused(403, "not your post");
        posts.remove(post.id);
        return new JsonObject();
    }

    /** Newest first: the posts after lastId (all when none) that pass the filter, at most size. */
    private List<Post> page(String lastId, int size, java.util.function.Predicate<Post> keep) {
        List<Post> all;
        synchronized (posts) {
            all = new ArrayList<>(posts.values());
        }
        all.sort((a, b) -> Long.compare(b.seq, a.seq));
        long after = Long.MAX_VALUE;
        if (lastId != null && !lastId.isEmpty() && posts.containsKey(lastId)) after = posts.get(lastId).seq;
        List<Post> out = new ArrayList<>();
        for (Post post : all) {
            if (post.seq < after && keep.test(post) && out.size() < size) out.add(post);
        }
        return out;
    }

    private Object feed(BackendServer.Call call, boolean friendsOnly) {
        String user = call.userId();
        // op 2 refreshes from the newest post; op 1 pages on after last_id.
        String lastId = "1".equals(call.param("op")) ? call.param("last_id") : null;
        Set<String> mine = friends.getOrDefault(user, Collections.emptySet());
        java.util.function.Predicate<Post> seen = p -> !friendsOnly || p.userId.equals(user) || mine.contains(p.userId);
        List<Post> page = page(lastId, FEED_PAGE, seen);
        // An empty last_id tells the app there is no page after this one.
        String next = page.isEmpty() ? "" : page.get(page.size() - 1).id;
        if (!next.isEmpty() && page(next, 1, seen).isEmpty()) next = "";
        JsonObject answer = new JsonObject();
        answer.addProperty("last_id", next);
        answer.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        JsonArray stream = new JsonArray();
        for (Post post : page) stream.add(feedBean(post, user));
        answer.add("stream", stream);
        answer.add("boop", new JsonArray());
        return answer;
    }

    JsonObject feedBean(Post post, String viewer) {
        JsonObject bean = new JsonObject();
        bean.addProperty("card_type", 2);
        bean.addProperty("card_id", post.id);
        bean.addProperty("user_id", post.userId);
        bean.addProperty("nick_name", post.userId);
        bean.addProperty("profile", "");
        boolean friend = friends.getOrDefault(viewer, Collections.emptySet()).contains(post.userId);
        bean.addProperty("follow_status", friend ? 1 : 0);
        bean.addProperty("followed_status", friend ? 1 : 0);
        JsonObject show = new JsonObject();
        show.addProperty("text", post.text);
        show.addProperty("location_name", "");
        show.add("images", post.images.deepCopy());
        bean.add("show_data", show);
        bean.addProperty("likes_num", post.likes.size());
        bean.addProperty("like_flag", post.likes.containsKey(viewer));
        bean.addProperty("comments_num", post.comments.size());
        bean.addProperty("create_at", post.time);
        return bean;
    }

    JsonObject contentBean(Post post, String viewer) {
        JsonObject bean = new JsonObject();
        bean.addProperty("content_id", post.id);
        bean.addProperty("userid", post.userId);
        JsonObject user = new JsonObject();
        user.addProperty("userid", post.userId);
        user.addProperty("profile", "");
        user.addProperty("nickname", post.userId);
        bean.add("user_info", user);
        bean.addProperty("comment_count", post.comments.size());
        bean.addProperty("like_count", post.likes.size());
        bean.addProperty("like_flag", post.likes.containsKey(viewer));
        bean.addProperty("create_time", post.time);
        // ContentItemBean's types: 0 photos, 4 text only.
        bean.addProperty("content_type", post.images.size() > 0 ? 0 : 4);
        JsonObject data = new JsonObject();
        data.addProperty("content_text", post.text);
        if (post.images.size() > 0) {
            JsonObject first = post.images.get(0).getAsJsonObject();
            data.addProperty("image_url", first.get("url").getAsString());
            data.add("image_width", first.get("width"));
            data.add("image_height", first.get("height"));
        }
        bean.addProperty("content_data", data.toString());
        bean.addProperty("ext_data", "");
        return bean;
    }

    private Object comments(BackendServer.Call call) {
        String viewer = call.userId();
        Post post = post(call.param("content_id"));
        List<Comment> all;
        synchronized (post.comments) {
            all = new ArrayList<>(post.comments);
        }
        Collections.reverse(all);
        String lastId = call.param("last_id");
        int from = 0;
        if (lastId != null && !lastId.isEmpty()) {
            for (int i = 0; i < all.size(); i++) if (all.get(i).id.equals(lastId)) from = i + 1;
        }
        JsonArray list = new JsonArray();
        String last = "";
        for (int i = from; i < all.size() && list.size() < LIST_PAGE; i++) {
            Comment c = all.get(i);
            JsonObject bean = new JsonObject();
            bean.addProperty("comment_id", c.id);
            bean.addProperty("content", c.text);
            bean.addProperty("content_id", post.id);
            bean.addProperty("create_time", String.valueOf(c.time));
            bean.addProperty("nickname", c.userId);
            bean.addProperty("profile", "");
            bean.addProperty("userid", c.userId);
            bean.addProperty("reply_userid", c.replyUserId);
            bean.addProperty("reply_comment_id", c.replyCommentId);
            bean.addProperty("reply_nickname", c.replyUserId);
            bean.addProperty("comment_type", 1);
            bean.addProperty("content_userid", post.userId);
            list.add(bean);
            last = c.id;
        }
        JsonObject answer = new JsonObject();
        answer.add("comments", list);
        answer.addProperty("content_id", post.id);
        answer.addProperty("last_id", last);
        answer.addProperty("total", all.size());
        return answer;
    }

    private Object comment(BackendServer.Call call) {
        String user = call.userId();
        Post post = post(call.param("content_id"));
        String text = call.param("content") == null ? "" : call.param("content").trim();
        if (text.isEmpty()) throw new BackendServer.Refused(400, "empty comment");
        Comment c = new Comment();
        c.id = "c" + ids.incrementAndGet();
        c.userId = user;
        c.text = text;
        c.replyUserId = call.param("reply_userid");
        c.replyCommentId = call.param("reply_comment_id");
        c.time = System.currentTimeMillis();
        post.comments.add(c);
        JsonObject answer = new JsonObject();
        answer.addProperty("comment_id", c.id);
        answer.addProperty("create_time", c.time);
        return answer;
    }

    private Object likes(BackendServer.Call call) {
        String viewer = call.userId();
        Post post = post(call.param("content_id"));
        List<Map.Entry<String, Long>> all;
        synchronized (post.likes) {
            all = new ArrayList<>(post.likes.entrySet());
        }
        Collections.reverse(all);
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Long> like : all) {
            if (list.size() >= LIST_PAGE) break;
            JsonObject bean = new JsonObject();
            bean.addProperty("create_time", String.valueOf(like.getValue()));
            bean.addProperty("nickname", like.getKey());
            bean.addProperty("userid", like.getKey());
            bean.addProperty("profile", "");
            list.add(bean);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("content_id", post.id);
        answer.addProperty("last_id", "");
        answer.add("likes", list);
        answer.addProperty("my_like", post.likes.containsKey(viewer));
        answer.addProperty("total", all.size());
        return answer;
    }

    private Object like(BackendServer.Call call) {
        String user = call.userId();
        Post post = post(call.param("content_id"));
        long now = System.currentTimeMillis();
        // status 1 likes, 0 takes the like back.
        if ("1".equals(call.param("status"))) post.likes.putIfAbsent(user, now);
        else post.likes.remove(user);
        JsonObject answer = new JsonObject();
        answer.addProperty("create_time", now);
        return answer;
    }

    JsonObject buzzBean(Post post, String viewer) {
        JsonObject bean = new JsonObject();
        bean.addProperty("buzz_id", post.id);
        bean.addProperty("userid", post.userId);
        bean.addProperty("sort_id", String.valueOf(post.seq));
        JsonObject user = new JsonObject();
        user.addProperty("userid", post.userId);
        user.addProperty("profile", "");
        user.addProperty("nickname", post.userId);
        bean.addProperty("user_info", user.toString());
        // The comments and likes of a buzz hang on its index: here the post itself (BUZZ_INDEX_TYPE_CONTENT).
        bean.addProperty("bon_index_type", "101");
        bean.addProperty("bon_index_id", post.id);
        bean.addProperty("content_type", post.images.size() > 0 ? "0" : "4");
        bean.addProperty("ext_data", "");
        // BuzzConstants.BUZZ_TYPE_IMAGE: the first picture with the text as its description.
        bean.addProperty("buzz_type", "100");
        JsonObject data = new JsonObject();
        if (post.images.size() > 0) {
            JsonObject first = post.images.get(0).getAsJsonObject();
            data.addProperty("image_url", first.get("url").getAsString());
            data.add("image_width", first.get("width"));
            data.add("image_height", first.get("height"));
        } else {
            data.addProperty("image_url", "");
            data.addProperty("image_width", 0);
            data.addProperty("image_height", 0);
        }
        data.addProperty("description", post.text);
        bean.addProperty("buzz_data", data.toString());
        bean.addProperty("comment_count", post.comments.size());
        bean.addProperty("like_count", post.likes.size());
        bean.addProperty("like_flag", post.likes.containsKey(viewer));
        bean.addProperty("privacy_status", "0");
        bean.addProperty("create_time", String.valueOf(post.time));
        if (!post.topics.isEmpty()) {
            JsonObject topic = new JsonObject();
            String id = post.topics.iterator().next();
            topic.addProperty("topic_id", id);
            topic.addProperty("topic_title", id);
            bean.addProperty("buzz_topic_info", topic.toString());
        } else {
            bean.addProperty("buzz_topic_info", "");
        }
        return bean;
    }

    private Object topic(BackendServer.Call call) {
        String viewer = call.userId();
        String id = call.param("topic_id");
        if (id == null || id.isEmpty()) throw new BackendServer.Refused(400, "no topic");
        List<Post> page = page(call.param("last_id"), LIST_PAGE, p -> p.topics.contains(id));
        JsonArray records = new JsonArray();
        for (Post post : page) records.add(buzzBean(post, viewer));
        JsonObject detail = new JsonObject();
        detail.addProperty("topic_id", id);
        detail.addProperty("topic_title", id);
        detail.addProperty("topic_introduce", "");
        detail.addProperty("topic_status", 1);
        JsonObject answer = new JsonObject();
        answer.add("records", records);
        answer.add("topic_detail", detail);
        answer.addProperty("last_id", page.isEmpty() ? "" : page.get(page.size() - 1).id);
        return answer;
    }

    private static String str(JsonObject o, String key, String fallback) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        } catch (RuntimeException notNumber) {
            return 0;
        }
    }
}
