package com.dravidor.dianrui.jpush;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GTMessageEntityTest {

    @Test
    public void orderPushPayloadKeepsTheKeysTheReceiverRoutesBy() {
        GTMessageEntity entity = new GTMessageEntity().getResult(
                "{\"type\":\"order\",\"member_id\":\"7\",\"member_pid\":9,\"status\":2,\"exchange_id\":0}");

        assertEquals("order", entity.getType());
        assertEquals("7", entity.getMember_id());
        assertEquals(9, entity.getMember_pid());
        assertEquals(2, entity.getStatus());
        assertEquals(0, entity.getExchange_id());
    }
}
