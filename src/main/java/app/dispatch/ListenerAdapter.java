/*
 * Adapts several callback interfaces in one class, casting the owner to the type each method needs
 * and using kind to choose the target in invoke and onLoadMore. It gathers text during a node
 * traversal, wraps an okhttp event listener per call, records breadcrumb handlers on the analytics
 * proxy, notifies player listeners and groups cursor rows into a map. The breadcrumb path shares
 * the proxy lock with CallbackAdapter.onProviderAvailable.
 */
package app.dispatch;

import android.database.Cursor;

import androidx.media3.common.Metadata;

import com.mi.global.pocobbs.ui.posts.VideoCommentDetailActivity;
import com.mi.global.pocobbs.ui.topic.TopicDetailActivity;

import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.BreadcrumbSource;
import breadcrumbs.DisabledBreadcrumbSource;
import bridge.AnalyticsProxy;
import encoding.Encoding;
import media.Player;
import nodes.CommentNode;
import nodes.DataNode;
import nodes.Element;
import nodes.Node;
import nodes.TextNode;
import paging.LoadMoreListener;
import persistence.EventStore;
import traversal.NodeVisitor;
import util.ListenerSet;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

public final class ListenerAdapter implements ListenerSet.Event, EventStore.CursorFunction, BreadcrumbSource,
        LoadMoreListener, EventListener.Factory, NodeVisitor {
    public final int kind;
    public final Object owner;

    public ListenerAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Appends the value of each text, data or comment node to the owner StringBuilder in the order
     * the traversal visits them, with no separators; elements add nothing themselves.
     */
    @Override
    public final void head(Node node, int depth) {
        List<Element> children = Element.emptyChildren;
        if (node instanceof TextNode) {
            ((StringBuilder) this.owner).append(((TextNode) node).value());
        } else if (node instanceof DataNode) {
            ((StringBuilder) this.owner).append(((DataNode) node).value());
        } else if (node instanceof CommentNode) {
            ((StringBuilder) this.owner).append(((CommentNode) node).value());
        }
    }

    /**
     * Nothing is needed on leaving a node, because all text is taken on entry in head.
     */
    @Override
    public final void tail(Node node, int depth) {}

    @Override
    public final EventListener create(Call call) {
        return Util.a((EventListener) this.owner, call);
    }

    @Override
    public final void registerListener(BreadcrumbHandler handler) {
        AnalyticsProxy proxy = (AnalyticsProxy) this.owner;
        // Locks the proxy as CallbackAdapter.onProviderAvailable does when it swaps in the real
        // source, so a handler cannot be added to pendingHandlers after those have been copied.
        synchronized (proxy) {
            // Keeps the handler for the real source while breadcrumbs are still disabled.
            if (proxy.breadcrumbSource instanceof DisabledBreadcrumbSource) {
                proxy.pendingHandlers.add(handler);
            }
            // Registered with the current source in every case, whether or not it was also
            // recorded above.
            proxy.breadcrumbSource.registerListener(handler);
        }
    }

    /**
     * Kind 0 passes the owner player's N field to onAvailableCommandsChanged; any other kind
     * treats owner as Metadata and passes it to onMetadata.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                androidx.media3.exoplayer.f_2 player = (androidx.media3.exoplayer.f_2) this.owner;
                ((Player.Listener) obj).onAvailableCommandsChanged(player.N);
                return;
            default:
                ((Player.Listener) obj).onMetadata((Metadata) this.owner);
                return;
        }
    }

    @Override
    public final void onLoadMore() {
        Object owner = this.owner;
        // Kind 4 calls the static load-more helper of VideoCommentDetailActivity; any other kind
        // calls the one in TopicDetailActivity.
        switch (this.kind) {
            case 4:
                VideoCommentDetailActivity.loadMoreComments((VideoCommentDetailActivity) owner);
                return;
            default:
                TopicDetailActivity.loadMoreTopics((TopicDetailActivity) owner);
                return;
        }
    }

    /**
     * Reads every remaining cursor row and groups rows by the long in column 0, each id mapping to
     * a set of KeyValue pairs from columns 1 and 2; the set is created on the first row for an id.
     * Rows (5,a,x), (5,b,y), (7,a,z) give 5 mapped to {(a,x),(b,y)} and 7 mapped to {(a,z)}. The
     * result is the filled owner map; the method itself returns null.
     */
    @Override
    public final Object apply(Object obj) {
        Map map = (Map) this.owner;
        Cursor cursor = (Cursor) obj;
        Encoding encoding = EventStore.defaultEncoding;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set set = (Set) map.get(Long.valueOf(id));
            if (set == null) {
                set = new HashSet();
                map.put(Long.valueOf(id), set);
            }
            set.add(new EventStore.KeyValue(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
