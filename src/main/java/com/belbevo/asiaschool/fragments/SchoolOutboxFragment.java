/*
 * Points the shared school-mail screen at the outbox endpoint by returning its Retrofit call from
 * createCall; all other behaviour comes from BaseSchoolMailFragment.
 */
package com.belbevo.asiaschool.fragments;

import com.belbevo.asiaschool.domains.tables.MessageResponseModel;
import com.belbevo.asiaschool.services.CommunicationService;

import retrofit2.Call;

public class SchoolOutboxFragment extends BaseSchoolMailFragment {

    @Override
    protected Call<MessageResponseModel> createCall() {
        return CommunicationService.createCommunicationApi().getSchoolOutbox();
    }
}
