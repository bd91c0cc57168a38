/*
 * Checks that ConfigApi.getCountryInfo fetches the backend replacement's country list and stores
 * it in SearchCacheStore, with country code VN and phone code 84 first.
 */
package api.client;

import static org.junit.Assert.assertEquals;

import com.live.fox.data.entity.CountryInfoResultEntity;
import com.live.fox.testsupport.BackendTest;
import com.live.fox.utils.SearchCacheStore;

import java.util.List;

import org.junit.Test;

public class ConfigApiTest extends BackendTest {

    /** The start sequence fetches the countries the register screen offers and keeps them. */
    @Test
    public void countryInfoIsFetchedAndKept() {
        ConfigApi.getCountryInfo("SplashPresenter");
        // The answer is handled off the test thread; the wait ends once the store holds any
        // country and fails after ten seconds.
        waitFor(() -> !SearchCacheStore.getCountryCodes().isEmpty());

        List<CountryInfoResultEntity> countries = SearchCacheStore.getCountryCodes();
        assertEquals("VN", countries.get(0).getCodeCountry());
        assertEquals("84", countries.get(0).getCodePhone());
    }
}
