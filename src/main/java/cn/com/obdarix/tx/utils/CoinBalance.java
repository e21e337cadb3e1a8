/*
 * Keeps the logged-in person's coin total: the PersonInfo is read once from LoginSessionStore at
 * construction, and addCoins changes it and writes it back.
 */
package cn.com.obdarix.tx.utils;

import cn.com.obdarix.tx.bean.message.PersonInfo;

public final class CoinBalance
{
    private PersonInfo person;
    
    public CoinBalance(){
        person=LoginSessionStore.getPersonInfo();
    }

    public int getTotalCoin(){
        return person.jTotalCoin;
        
    }
    public void addCoins(int num){
        person.jTotalCoin+=num;
        LoginSessionStore.savePersonInfo(person);
    }
}
