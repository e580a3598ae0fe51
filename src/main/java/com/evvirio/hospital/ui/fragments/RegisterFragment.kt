/*
 * Collects the registration fields and checks them locally. It then sends a PatientRegisterRequest
 * through the activity-wide MainViewModel. The answer comes back through authState. Its observer
 * turns a successful result into a saved session and a move to Home, and an error or lost
 * connection into a toast. The button stays disabled while a request is in flight.
 */
package com.evvirio.hospital.ui.fragments

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.evvirio.hospital.R
import com.evvirio.hospital.data.api.PatientRegisterRequest
import com.evvirio.hospital.databinding.FragmentRegisterBinding
import com.evvirio.hospital.utils.SessionManager
import com.evvirio.hospital.viewmodel.ApiState
import com.evvirio.hospital.viewmodel.MainViewModel

class RegisterFragment : Fragment() {

    private var _binding: FragmentRegisterBinding? = null
    private val binding get() = _binding!!
    /**
     * activityViewModels gives every fragment of the hosting activity one MainViewModel instance,
     * so its state outlives this view.
     */
    private val viewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // authState is shared with Login; start from no result.
        viewModel.resetAuthState()

        binding.btnRegister.setOnClickListener {
            // Name, email and mobile are trimmed; the password is kept exactly as typed, so spaces
            // in it count.
            val name = binding.etFullName.text.toString().trim()
            val email = binding.etEmail.text.toString().trim()
            val mobile = binding.etMobile.text.toString().trim()
            val password = binding.etPassword.text.toString()
            // Confirm is read raw and compared exactly with the password inside validate.
            if (validate(name, email, mobile, password, binding.etConfirmPassword.text.toString())) {
                viewModel.registerPatient(PatientRegisterRequest(name, email, mobile, password))
            }
        }

        // Register is only reached from Login, so going back returns there.
        binding.tvLogin.setOnClickListener { findNavController().popBackStack() }

        // LiveData hands a new observer its latest value at once, which is why the state is reset
        // before observing.
        viewModel.authState.observe(viewLifecycleOwner) { state ->
            binding.btnRegister.isEnabled = state !is ApiState.Loading
            // A Success whose data is null does nothing. Loading and any other state fall to the
            // empty branch.
            when (state) {
                is ApiState.Success -> state.data?.let { user ->
                    SessionManager.saveUserSession(user.id, user.name ?: "", user.email ?: "", user.mobile ?: "")
                    // Cleared before navigating, so an observer attached later does not act on
                    // this Success a second time.
                    viewModel.resetAuthState()
                    Toast.makeText(requireContext(), "Welcome, ${user.name ?: "User"}", Toast.LENGTH_SHORT).show()
                    // Home becomes the only screen, as after a login.
                    findNavController().navigate(
                        R.id.navigation_home, null,
                        navOptions { popUpTo(R.id.nav_graph) { inclusive = true } }
                    )
                }
                is ApiState.Error -> Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()
                is ApiState.NoInternet ->
                    Toast.makeText(requireContext(), "No internet connection", Toast.LENGTH_SHORT).show()
                else -> {}
            }
        }
    }

    /** Marks the first wrong field and returns false, or true when all are fit to send. */
    private fun validate(name: String, email: String, mobile: String, password: String, confirm: String): Boolean {
        // Checks run in this order and stop at the first failure. For example, an empty name plus
        // a bad email marks only the name field. The password has no check of its own beyond
        // matching confirm.
        when {
            name.isEmpty() -> binding.etFullName.error = "Name is required"
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> binding.etEmail.error = "Enter a valid email"
            // Needs exactly ten digits, so "98765 43210" or "+919876543210" fails.
            !mobile.matches(Regex("\\d{10}")) -> binding.etMobile.error = "Enter a 10-digit mobile number"
            confirm != password -> binding.etConfirmPassword.error = "Passwords do not match"
            else -> return true
        }
        // Reached only after one of the branches above has set an error.
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
