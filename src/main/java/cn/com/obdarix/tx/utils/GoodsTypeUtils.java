package cn.com.obdarix.tx.utils;

/**
 * Compares the goods / result type codes the server sends as text with the numeric codes the
 * screens branch on (goods type 0 = needs a delivery address, 2 = study content; result type 4 =
 * flat list, 6 = nested list).
 */
public final class GoodsTypeUtils {

	private GoodsTypeUtils() {
	}

	/**
	 * True when the goods type text is the number type, e.g. isType("2", 2); null or text that is
	 * no number gives false.
	 */
	public static boolean isType(String goodsType, int type) {
		return matches(goodsType, type);
	}

	/**
	 * Same comparison for the "resulttype" of a VIP list reply.
	 */
	public static boolean isResultType(String resultType, int type) {
		return matches(resultType, type);
	}

	private static boolean matches(String value, int type) {
		if (value == null) {
			return false;
		}
		try {
			return Integer.parseInt(value.trim()) == type;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
