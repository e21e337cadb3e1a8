// Stand-in for ActiveAndroid's query.From (ORM, not served): the rest of a Select or Delete, run on SQLite with
// the where arguments bound as parameters.
package com.activeandroid.query;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.List;

public final class From {
	private final String statement;
	private final TableInfo table;
	private String where;
	private String[] args = new String[0];
	private String groupBy;
	private String orderBy;
	private String limit;

	From(String statement, Class<? extends Model> type) {
		this.statement = statement;
		this.table = TableInfo.get(type);
	}

	public From where(String clause, Object... args) {
		this.where = clause;
		this.args = new String[args.length];
		for (int i = 0; i < args.length; i++) {
			Object arg = args[i];
			this.args[i] = arg instanceof Boolean ? (((Boolean) arg) ? "1" : "0") : String.valueOf(arg);
		}
		return this;
	}

	public From groupBy(String groupBy) {
		this.groupBy = groupBy;
		return this;
	}

	public From orderBy(String orderBy) {
		this.orderBy = orderBy;
		return this;
	}

	public From limit(int limit) {
		this.limit = String.valueOf(limit);
		return this;
	}

	private String toSql() {
		StringBuilder sql = new StringBuilder(statement).append(" FROM ").append(table.getTableName());
		if (where != null) {
			sql.append(" WHERE ").append(where);
		}
		if (groupBy != null) {
			sql.append(" GROUP BY ").append(groupBy);
		}
		if (orderBy != null) {
			sql.append(" ORDER BY ").append(orderBy);
		}
		if (limit != null) {
			sql.append(" LIMIT ").append(limit);
		}
		return sql.toString();
	}

	/** Select: the matching rows as models. Delete: removes the matching rows and returns null. */
	public <T extends Model> List<T> execute() {
		if (statement.startsWith("DELETE")) {
			ActiveAndroid.getDatabase().execSQL(toSql(), args);
			return null;
		}
		return table.load(ActiveAndroid.getDatabase().rawQuery(toSql(), args));
	}

	/** Select: the first matching row, or null. */
	public <T extends Model> T executeSingle() {
		limit(1);
		List<T> rows = execute();
		return rows.isEmpty() ? null : rows.get(0);
	}
}
