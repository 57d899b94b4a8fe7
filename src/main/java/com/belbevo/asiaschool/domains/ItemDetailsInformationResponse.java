package com.belbevo.asiaschool.domains;

import java.util.List;

public class ItemDetailsInformationResponse {

    private List<ItemDetailsInformationData> itemDetails;

    public List<ItemDetailsInformationData> getItemDetails() {
        return itemDetails;
    }

    public static class ItemDetailsInformationData {
    }
}
