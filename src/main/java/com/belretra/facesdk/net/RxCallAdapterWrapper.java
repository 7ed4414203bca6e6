/*
 * Wraps a Retrofit RxJava call adapter so responses are read as a BaseDTO envelope and unwrapped
 * to its data. responseType tells Retrofit to parse the envelope, adapt attaches error wrapping
 * and the unwrapping mapper to Observable or Maybe results, and the mapper throws when the
 * envelope reports failure.
 */
package com.belretra.facesdk.net;

import com.belretra.facesdk.utils.LogUtil;
import retrofit2.Call;
import retrofit2.CallAdapter;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;

public class RxCallAdapterWrapper implements CallAdapter {
    private final CallAdapter oldAdapter;
    private Function mapper;
    private Function<Throwable, ObservableSource> resumeFunction;
    private Function<Observable<Throwable>, ObservableSource<?>> retryHandler;

    public RxCallAdapterWrapper(CallAdapter oldAdapter) {
        this.oldAdapter = oldAdapter;
        initErrorResumeFunction();
        initTypeMapper();
    }

    /**
     * Throws a BaseException carrying the code and message when isSuccess is false;
     * Exceptions.propagate rethrows it unchecked so it can leave the mapper's apply.
     */
    private void handleError(BaseDTO dto) {

        LogUtil.e(dto.getCode() + " " + dto.getSuccess());
        if (!dto.isSuccess()) {
            String msg = dto.getMsg();
            Exceptions.propagate(BaseException.create(new BaseException(dto.getCode(), msg)));
        }
    }

    private void initErrorResumeFunction() {
        resumeFunction = new Function<Throwable, ObservableSource>() {
            @Override
            public ObservableSource apply(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {

                return Observable.error(BaseException.create(throwable));
            }
        };
    }

    private void initTypeMapper() {
        mapper = new Function() {
            @Override
            public Object apply(@io.reactivex.annotations.NonNull Object dto) {
                if (dto instanceof BaseDTO) {
                    BaseDTO baseDTO = (BaseDTO) dto;
                    handleError(baseDTO);
                    if (baseDTO.getData() != null) {
                        return baseDTO.getData();
                    } else {
                        // A null data field becomes a plain Object, since RxJava 2 rejects null
                        // values from map; a value that is not a BaseDTO returns null, which map
                        // turns into an error.
                        return new Object();
                    }
                }
                return null;
            }

        };
    }

    @Override
    public Object adapt(Call call) {
        if (call == null) {
            return null;
        }

        Object oldObservable = oldAdapter.adapt(call);
        if (oldObservable instanceof Observable) {
            // onErrorResumeNext comes before map, so only transport and parsing errors are wrapped
            // by BaseException.create; exceptions thrown by the mapper for an unsuccessful
            // envelope pass downstream unchanged.
            return ((Observable) oldObservable).onErrorResumeNext(resumeFunction).map(mapper);
        } else if (oldObservable instanceof Maybe) {
            return ((Maybe) oldObservable).onErrorResumeNext(new Function<Throwable, MaybeSource>() {
                @Override
                public MaybeSource apply(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                    return Maybe.error(BaseException.create(throwable));
                }
            }).map(mapper);
        }
        // Other reactive types, such as Single or Flowable, pass through unmapped while
        // responseType still reports the envelope type, so they emit the raw BaseDTO.
        return oldObservable;
    }

    @Override
    public Type responseType() {
        // For a method returning Observable<User>, the inner adapter's response type User becomes
        // BaseDTO<User>, so the converter parses the whole envelope.
        return TypeToken.getParameterized(BaseDTO.class, oldAdapter.responseType()).getType();


    }
}
