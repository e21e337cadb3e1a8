/*
 * Builds a vertical LinearLayout of the root's descendants, depth first, where each node is the
 * row from its view holder followed by a layout holding its children's rows. initViews must run
 * before getView, which returns null until then. Expanded state lives on the TreeNode, and the
 * click handler flips it together with the children layout's visibility and the holder's
 * indicator.
 */
package cn.com.obdarix.tx.views.treeview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.obdarix.tx.bean.TreeNode;

/**
 * Shows the children of a root TreeNode as nested rows. Tapping a clickable row calls its click
 * listener and, when it has children, opens or closes them.
 */
public final class TreeViewHelper {
	private final Activity activity;
	private final TreeNode root;
	private LinearLayout container;

	public TreeViewHelper(Activity activity, TreeNode root) {
		this.activity = activity;
		this.root = root;
	}

	public void initViews() {
		container = new LinearLayout(activity);
		container.setOrientation(LinearLayout.VERTICAL);
		for (TreeNode child : root.getChildren()) {
			addNode(container, child);
		}
	}

	public View getView() {
		return container;
	}

	private void addNode(ViewGroup parent, final TreeNode node) {
		final TreeNode.BaseNodeViewHolder holder = node.getViewHolder();
		View nodeView = holder.getView(node);
		parent.addView(nodeView);
		// Sits directly under the node's row, so hiding it collapses the whole subtree at once.
		final LinearLayout childrenLayout = new LinearLayout(activity);
		childrenLayout.setOrientation(LinearLayout.VERTICAL);
		childrenLayout.setVisibility(node.isExpanded() ? View.VISIBLE : View.GONE);
		for (TreeNode child : node.getChildren()) {
			addNode(childrenLayout, child);
		}
		parent.addView(childrenLayout);
		// Lets the holder show the starting open or closed state.
		holder.toggle(node.isExpanded());
		if (node.isClickable()) {
			nodeView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (node.getClickListener() != null) {
						node.getClickListener().onClick(node, node.getValue());
					}
					// Leaves only call the click listener; nodes that are not clickable get no
					// handler at all.
					if (!node.getChildren().isEmpty()) {
						node.setExpanded(!node.isExpanded());
						childrenLayout.setVisibility(node.isExpanded() ? View.VISIBLE : View.GONE);
						holder.toggle(node.isExpanded());
					}
				}
			});
		}
	}
}
