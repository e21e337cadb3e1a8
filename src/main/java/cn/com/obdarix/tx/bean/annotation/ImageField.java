/*
 * Field annotation carrying one required int, kept at runtime so reflection can read it from
 * annotated fields.
 */
package cn.com.obdarix.tx.bean.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)//注解的存留部分
@Target(ElementType.FIELD)//注解放置的目标位置可以是构造函数、方法、变量等
public @interface ImageField {
	int value() ;
}
