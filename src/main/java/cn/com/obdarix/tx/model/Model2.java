/*
 * Serializable base for models that carry an id of any serializable type and can turn it into an
 * int key for caches.
 */
package cn.com.obdarix.tx.model;

import android.util.Log;

import java.io.Serializable;

/**
 * 业务模型基类
 */
public class Model2<KEY extends Serializable> implements Serializable {
  private static final String TAG="Model";
  KEY id;

  public KEY getId() {
    return id;
  }

  /**
   * 提供一个整型的id表示
   * 用于各种缓存的键的表示
   * @return 整型id
   */
  public int getIntegerId(){
    // A numeric String parses directly: "42" gives 42. Other strings use their hash: "abc" gives
    // 96354. "0" also falls to the hash and gives 48. A null or non-String id returns 0.
    int idInt=0;
    if (id instanceof String) {
      try {
        idInt=Integer.parseInt((String)id);
      } catch (NumberFormatException e) {
        Log.d(TAG, e.getMessage());
      }  
      if (idInt==0) {
          idInt=id.hashCode();
          if (idInt<0) {
            idInt=Math.abs(idInt);
          }  
      }  
        
    }
    return idInt;
  }
  public void setId(KEY id) {
    this.id = id;
  }

}
