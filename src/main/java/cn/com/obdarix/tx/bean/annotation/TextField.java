/*
 * Same shape as ImageField: a runtime-retained field annotation with one required int value.
 */
package cn.com.obdarix.tx.bean.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TextField {
	int value() ;

}
