package cn.com.obdarix.tx.bean;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One node of the lesson resource tree (AndroidTreeView style): a value, its children, the view
 * holder that draws it, and whether it is expanded and reacts to taps. TreeViewHelper shows it.
 */
public class TreeNode {
	private final Object value;
	private final List<TreeNode> children = new ArrayList<TreeNode>();
	private BaseNodeViewHolder viewHolder;
	private TreeNodeClickListener clickListener;
	private boolean expanded;
	private boolean clickable = true;

	public TreeNode(Object value) {
		this.value = value;
	}

	/** An invisible node whose children are the top rows. */
	public static TreeNode root() {
		TreeNode root = new TreeNode(null);
		root.setExpanded(true);
		return root;
	}

	public TreeNode addChildren(TreeNode... nodes) {
		Collections.addAll(children, nodes);
		return this;
	}

	public List<TreeNode> getChildren() {
		return children;
	}

	public Object getValue() {
		return value;
	}

	public TreeNode setViewHolder(BaseNodeViewHolder viewHolder) {
		this.viewHolder = viewHolder;
		return this;
	}

	public BaseNodeViewHolder getViewHolder() {
		return viewHolder;
	}

	public TreeNode setClickListener(TreeNodeClickListener clickListener) {
		this.clickListener = clickListener;
		return this;
	}

	public TreeNodeClickListener getClickListener() {
		return clickListener;
	}

	public TreeNode setExpanded(boolean expanded) {
		this.expanded = expanded;
		return this;
	}

	public boolean isExpanded() {
		return expanded;
	}

	/** A node that is not clickable ignores taps: no listener call, no expanding. */
	public TreeNode setClickable(boolean clickable) {
		this.clickable = clickable;
		return this;
	}

	public boolean isClickable() {
		return clickable;
	}

	public interface TreeNodeClickListener {
		void onClick(TreeNode node, Object value);
	}

	/**
	 * Makes the row view of a node (once) and shows its state.
	 */
	public abstract static class BaseNodeViewHolder {
		public Context context;
		private View view;

		public BaseNodeViewHolder(Context context) {
			this.context = context;
		}

		public abstract View createNodeView(TreeNode node, Object value);

		public View getView(TreeNode node) {
			if (view == null) {
				view = createNodeView(node, node.getValue());
			}
			return view;
		}

		/** Shows whether the node is expanded. */
		public void toggle(boolean active) {
		}

		/** Marks the row as the one last opened. */
		public void setGang(boolean gang) {
		}

		/** Marks the row as studied. */
		public void setGreen(boolean green) {
		}
	}
}
