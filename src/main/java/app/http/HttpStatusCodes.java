/*
 * Maps a numeric HTTP status code to an HttpStatus constant through one switch, without any lookup
 * table or shared state. Any integer is accepted, and codes with no matching case fall through to
 * HttpStatus.Unknown instead of throwing. This means callers always get a non-null constant back
 * and must check for Unknown themselves when an unexpected code arrives.
 */
package app.http;

/**
 * Converts an integer http status code into an [HttpStatus] constant.
 */
public abstract class HttpStatusCodes {
    
    /**
     * Each case sets the local status and breaks, so exactly one assignment runs per call and the
     * single return at the end hands it back; for example fromCode(404) reaches the NotFound case
     * and returns HttpStatus.NotFound.
     */
    public static final HttpStatus fromCode(int code) {
        HttpStatus status;
        // Java matches a switch on the exact int value, so the order of the case labels does not
        // affect the result; a new code can be added as another case anywhere before default as
        // long as its label is not already used, since duplicate labels fail to compile.
        switch (code) {
            case 100 : {
                status = HttpStatus.Continue;
                break;
            }
            case 101 : {
                status = HttpStatus.SwitchingProtocols;
                break;
            }
            case 102 : {
                status = HttpStatus.Processing;
                break;
            }
            // The 208 and 226 cases sit ahead of the 3xx block while 200 to 207 come later; this
            // placement is harmless because matching is by value, so fromCode(208) still returns
            // AlreadyReported.
            case 208 : {
                status = HttpStatus.AlreadyReported;
                break;
            }
            case 226 : {
                status = HttpStatus.IMUsed;
                break;
            }
            // Code 306 has no case between 305 and 307, so fromCode(306) skips past these labels
            // and lands in default, returning Unknown.
            case 300 : {
                status = HttpStatus.MultipleChoices;
                break;
            }
            case 301 : {
                status = HttpStatus.MovedPermanently;
                break;
            }
            case 302 : {
                status = HttpStatus.Found;
                break;
            }
            case 303 : {
                status = HttpStatus.SeeOther;
                break;
            }
            case 304 : {
                status = HttpStatus.NotModified;
                break;
            }
            case 305 : {
                status = HttpStatus.UseProxy;
                break;
            }
            case 307 : {
                status = HttpStatus.TemporaryRedirect;
                break;
            }
            case 308 : {
                status = HttpStatus.PermanentRedirect;
                break;
            }
            case 200 : {
                status = HttpStatus.OK;
                break;
            }
            case 201 : {
                status = HttpStatus.Created;
                break;
            }
            case 202 : {
                status = HttpStatus.Accepted;
                break;
            }
            case 203 : {
                status = HttpStatus.NonAuthoritativeInformation;
                break;
            }
            case 204 : {
                status = HttpStatus.NoContent;
                break;
            }
            case 205 : {
                status = HttpStatus.ResetContent;
                break;
            }
            case 206 : {
                status = HttpStatus.PartialContent;
                break;
            }
            case 207 : {
                status = HttpStatus.MultiStatus;
                break;
            }
            // The 4xx block runs from 400 through 418 without gaps, but 419 and 420 have no case,
            // so fromCode(420) returns Unknown.
            case 400 : {
                status = HttpStatus.BadRequest;
                break;
            }
            case 401 : {
                status = HttpStatus.Unauthorized;
                break;
            }
            case 402 : {
                status = HttpStatus.PaymentRequired;
                break;
            }
            case 403 : {
                status = HttpStatus.Forbidden;
                break;
            }
            case 404 : {
                status = HttpStatus.NotFound;
                break;
            }
            case 405 : {
                status = HttpStatus.MethodNotAllowed;
                break;
            }
            case 406 : {
                status = HttpStatus.NotAcceptable;
                break;
            }
            case 407 : {
                status = HttpStatus.ProxyAuthenticationRequired;
                break;
            }
            case 408 : {
                status = HttpStatus.RequestTimeout;
                break;
            }
            case 409 : {
                status = HttpStatus.Conflict;
                break;
            }
            case 410 : {
                status = HttpStatus.Gone;
                break;
            }
            case 411 : {
                status = HttpStatus.LengthRequired;
                break;
            }
            case 412 : {
                status = HttpStatus.PreconditionFailed;
                break;
            }
            case 413 : {
                status = HttpStatus.PayloadTooLarge;
                break;
            }
            case 414 : {
                status = HttpStatus.URITooLong;
                break;
            }
            case 415 : {
                status = HttpStatus.UnsupportedMediaType;
                break;
            }
            case 416 : {
                status = HttpStatus.RangeNotSatisfiable;
                break;
            }
            case 417 : {
                status = HttpStatus.ExpectationFailed;
                break;
            }
            case 418 : {
                status = HttpStatus.IAmATeapot;
                break;
            }
            case 421 : {
                status = HttpStatus.MisdirectedRequest;
                break;
            }
            case 422 : {
                status = HttpStatus.UnprocessableEntity;
                break;
            }
            case 423 : {
                status = HttpStatus.Locked;
                break;
            }
            case 424 : {
                status = HttpStatus.FailedDependency;
                break;
            }
            // There is no case for 425 or 427, so both resolve to Unknown through default; 426 and
            // 428 are handled on either side of those gaps.
            case 426 : {
                status = HttpStatus.UpgradeRequired;
                break;
            }
            case 428 : {
                status = HttpStatus.PreconditionRequired;
                break;
            }
            case 429 : {
                status = HttpStatus.TooManyRequests;
                break;
            }
            case 431 : {
                status = HttpStatus.RequestHeaderFieldsTooLarge;
                break;
            }
            // 451 stands alone after 431, so every code between 432 and 450 reaches default and
            // yields Unknown.
            case 451 : {
                status = HttpStatus.UnavailableForLegalReasons;
                break;
            }
            case 500 : {
                status = HttpStatus.InternalServerError;
                break;
            }
            case 501 : {
                status = HttpStatus.NotImplemented;
                break;
            }
            case 502 : {
                status = HttpStatus.BadGateway;
                break;
            }
            case 503 : {
                status = HttpStatus.ServiceUnavailable;
                break;
            }
            case 504 : {
                status = HttpStatus.GatewayTimeout;
                break;
            }
            case 505 : {
                status = HttpStatus.HTTPVersionNotSupported;
                break;
            }
            case 506 : {
                status = HttpStatus.VariantAlsoNegotiates;
                break;
            }
            case 507 : {
                status = HttpStatus.InsufficientStorage;
                break;
            }
            case 508 : {
                status = HttpStatus.LoopDetected;
                break;
            }
            // 509 has no case between 508 and 510, so fromCode(509) returns Unknown even though
            // neighbouring 5xx codes map to named constants.
            case 510 : {
                status = HttpStatus.NotExtended;
                break;
            }
            case 511 : {
                status = HttpStatus.NetworkAuthenticationRequired;
                break;
            }
            // Catches every value without a case, including negatives, zero and anything above
            // 511, so fromCode(0) and fromCode(999) both return HttpStatus.Unknown instead of
            // raising an error.
            default : {
                status = HttpStatus.Unknown;
                break;
            }
        }
        // Every branch, default included, assigns status before breaking, so it is always set
        // here; the compiler's definite-assignment check would reject a new case that forgot to
        // assign it.
        return status;
    }
}
